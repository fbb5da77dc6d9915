/*
 * Upgrades a stored Realm schema one version at a time, through sixteen ordered steps covering
 * stored versions 0 to 15. migrate runs a chain of checks. Each check applies one step's changes:
 * renamed fields, new classes and fields, values filled into existing rows, or added primary keys.
 * It then raises oldVersion so that the next check fires. Two steps rebuild classes that lack a
 * primary key by wiping their rows before adding the key, and the second does this through
 * recreateAndAddPrimaryKey. After the last step, a requested version that was not reached raises
 * an IllegalStateException.
 */
package com.lannozo.database.migrations;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Realm calls migrate when the stored schema version differs from the configured one. The class
 * keeps no instance state, so one object can serve every call.
 */
public class RealmMigrations implements RealmMigration{

    private static final String LOG_TAG = RealmMigrations.class.getSimpleName();

    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {

        Log.d(LOG_TAG, "Migrating Realm database. Old version: " + oldVersion + ", new version: " + newVersion);
        // Every step edits this one schema object, so a later step sees what earlier steps did.
        // For example, step 0 renames UserType to UserProfession, and steps 8, 9 and 13 then edit
        // UserProfession.
        RealmSchema schema = realm.getSchema();

        // Each step tests for its exact starting version and ends with oldVersion++. A database at
        // version 0 therefore falls through steps 0 to 15 in order, while one at 14 runs only
        // steps 14 and 15.
        if (oldVersion == 0){// Migrating from version 0 to ...

            // Rename the status field to sendStatus and add a new int status field.
            // Add Contact Entity
            // Migrating User from types to profession, specialty, subSpecialities...

            schema.get("Message")
                    .renameField("status", "sendStatus")// Renaming status field in Message
                    .addField("status", int.class) // Adding a status field to store our new int values
                    .setNullable("status", true)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // The old status values have already moved to sendStatus, so this
                            // fills the new column with 3 on every existing Message.
                            obj.set("status", 3);
                        }
                    });

            // Contact links to User through addRealmObjectField, so the User class must already
            // exist in the schema. Its id is a boxed Long used as the primary key.
            schema.create("Contact")
                    .addField("id", Long.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("contact", schema.get("User"))
                    .addField("publicKey", String.class);

            schema.get("Discussion").renameField("status", "sendStatus");

            // orderNumber follows the same pattern as Message.status: it is added as an int and
            // then switched to nullable.
            schema.get("DiscussionNotification")
                    .addField("orderNumber", int.class)
                    .setNullable("orderNumber", true);

            schema.get("MessageAttachment").renameField("status", "sendStatus");

            schema.get("GroupMember").renameField("status", "sendStatus");

            schema.get("Group").renameField("status", "sendStatus");

            // The old university column keeps its values under professionStudentUniversity. Step 6
            // later adds a new empty university field, and step 7 re-adds subSpecialty as a link
            // to UserSubSpecialty after its removal here.
            schema.get("User")
                    .renameField("type", "profession")
                    .renameField("otherType", "professionOtherDescription")
                    .renameField("otherSpecialty", "specialtyOtherDescription")
                    .renameField("university", "professionStudentUniversity")
                    .removeField("subSpecialty");

            // setClassName renames the class itself, and every later step refers to it only as
            // UserProfession.
            schema.get("UserType").setClassName("UserProfession");

            oldVersion++;

        }

        if (oldVersion == 1){
            // lastMessageDate is a boxed Long, so it could stay null; the transform sets it to 0
            // on every existing Group.
            schema.get("Group")
                    .addField("lastMessageDate", Long.class)
                    .transform(new RealmObjectSchema.Function(){
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("lastMessageDate", 0L);
                        }
                    });

            oldVersion++;
        }

        if (oldVersion == 2){

            // Each transform runs over all existing Group objects right after its own addField and
            // sets the new counter to 0.
            schema.get("Group")
                    .addField("unreadMessagesNormal", long.class)
                    .transform(new RealmObjectSchema.Function(){

                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("unreadMessagesNormal", 0L);
                        }
                    })
                    .addField("unreadMessagesUrgent", long.class)
                    .transform(new RealmObjectSchema.Function(){

                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("unreadMessagesUrgent", 0L);
                        }
                    });
            schema.get("Discussion").addField("unreadMessages", long.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("unreadMessages", 0L);
                        }
                    });

            // GlobalData starts with no rows. It gets an Integer primary key and two counters
            // whose names match the Group counters added above.
            schema.create("GlobalData")
                    .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY)
                    .addField("unreadMessagesNormal", long.class)
                    .addField("unreadMessagesUrgent", long.class);

            oldVersion++;
        }

        if(oldVersion == 3) {


            // The description values of Country carry over under the new name, name, while
            // phoneCode starts empty.
            schema.get("Country")
                    .renameField("description", "name")
                    .addField("phoneCode", String.class);
            schema.get("User").addField("phoneCountryCode", String.class);

            oldVersion++;
        }

        if(oldVersion == 4){
            schema.get("User").addField("studentId", String.class);
            oldVersion++;
        }

        if(oldVersion == 5){
            // The primitive boolean fields added in this step cannot hold null, unlike the boxed
            // Boolean fields added in steps 8, 9 and 12.
            schema.get("User").addField("mutedNotifications", boolean.class);
            schema.get("Group").addField("mutedNotifications", boolean.class);
            schema.get("Discussion").addField("firstTime", boolean.class);

            oldVersion++;
        }

        if(oldVersion == 6){
            // Date and Integer are boxed types here, so existing users get null for the three new
            // fields rather than a default.
            schema.get("User")
                    .addField("dateOfBirth", Date.class)
                    .addField("yearOfGraduation", Integer.class)
                    .addField("university", String.class);
            oldVersion++;
        }

        if (oldVersion == 7){
            // The three lookup classes are created before User links to them, because
            // addRealmObjectField needs the target schema. UserInterest alone uses a Long id.
            schema.create("UserSubSpecialty")
                    .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY)
                    .addField("description", String.class);
            schema.create("UserCompetency")
                    .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY)
                    .addField("description", String.class);
            schema.create("UserInterest")
                    .addField("id", Long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("description", String.class);

            // interests is a plain String, not a link to the UserInterest class created above.
            schema.get("User")
                    .addRealmObjectField("subSpecialty", schema.get("UserSubSpecialty"))
                    .addField("subSpecialtyOtherDescription", String.class)
                    .addRealmObjectField("competency", schema.get("UserCompetency"))
                    .addField("competencyOtherDescription", String.class)
                    .addField("interests", String.class);
            oldVersion++;
        }

        if (oldVersion == 8){
            // is_other is a boxed Boolean added to four lookup classes, so existing rows hold null
            // until they are written again.
            schema.get("UserSpecialty")
                    .addField("is_other", Boolean.class);
            schema.get("UserSubSpecialty")
                    .addField("is_other", Boolean.class);
            schema.get("UserCompetency")
                    .addField("is_other", Boolean.class);
            schema.get("UserProfession")
                    .addField("is_other", Boolean.class);
            oldVersion++;
        }

        if (oldVersion == 9){
            schema.get("User")
                    .addField("localPhotoUrl", String.class);
            schema.get("UserSpecialty")
                    .addField("hideFromPublicProfile", Boolean.class);
            schema.get("UserProfession")
                    .addField("has_specialties", Boolean.class);
            oldVersion++;
        }

        if (oldVersion == 10){
            // A class without a primary key loses all of its rows before the key is added, so
            // leftover duplicate ids cannot block addPrimaryKey. A class that already has a key
            // keeps its data untouched.
            if (!schema.get("UserSubSpecialty").hasPrimaryKey()) {
                realm.delete("UserSubSpecialty");
                schema.get("UserSubSpecialty")
                        .addPrimaryKey("id");
            }

            if (!schema.get("UserCompetency").hasPrimaryKey()) {
                realm.delete("UserCompetency");
                schema.get("UserCompetency")
                        .addPrimaryKey("id");
            }

            if (!schema.get("UserInterest").hasPrimaryKey()) {
                realm.delete("UserInterest");
                schema.get("UserInterest")
                        .addPrimaryKey("id");
            }
            oldVersion++;
        }

        if (oldVersion == 11) {
            schema.get("Country")
                    .addField("defaultLocale", String.class);
            oldVersion++;
        }

        if (oldVersion == 12) {
            schema.get("User")
                    .addField("hasActiveChats", Boolean.class);
            oldVersion++;
        }

        // This step applies the same clear-then-key rule as step 10 to seventeen classes, each
        // keyed on id, through recreateAndAddPrimaryKey. Notifications rows are deleted in every
        // case, although that class's schema is left unchanged.
        if (oldVersion == 13) {
            // AccessToken, id
            recreateAndAddPrimaryKey("AccessToken","id", schema, realm);
            // UserProfession, id
            recreateAndAddPrimaryKey("UserProfession", "id", schema, realm);
            // UserSpecialty, id
            recreateAndAddPrimaryKey("UserSpecialty", "id", schema, realm);
            // GroupTag, id
            recreateAndAddPrimaryKey("GroupTag", "id", schema, realm);
            // GroupRequest, id
            recreateAndAddPrimaryKey("GroupRequest", "id", schema, realm);
            // NewsGroup, id
            recreateAndAddPrimaryKey("NewsGroup", "id", schema, realm);
            // NewsCategory, id
            recreateAndAddPrimaryKey("NewsCategory", "id", schema, realm);
            // UserLesserDto, id
            recreateAndAddPrimaryKey("UserLesserDto", "id", schema, realm);
            // MessageType, id
            recreateAndAddPrimaryKey("MessageType", "id", schema, realm);
            // NewsTopic, id
            recreateAndAddPrimaryKey("NewsTopic", "id", schema, realm);
            // UserStatus, id
            recreateAndAddPrimaryKey("UserStatus", "id", schema, realm);
            // GroupCategoryDto, id
            recreateAndAddPrimaryKey("GroupCategoryDto", "id", schema, realm);
            // UserAvailability, id
            recreateAndAddPrimaryKey("UserAvailability", "id", schema, realm);
            // News, id
            recreateAndAddPrimaryKey("News", "id", schema, realm);
            // Gender, id
            recreateAndAddPrimaryKey("Gender", "id", schema, realm);
            // GroupMemberRequest, id
            recreateAndAddPrimaryKey("GroupMemberRequest", "id", schema, realm);
            // Country, id
            recreateAndAddPrimaryKey("Country", "id", schema, realm);
            // NOTIFICATION
            realm.delete("Notifications");

            oldVersion++;
        }

        if (oldVersion == 14) {
            schema.get("User")
                    .addField("externalPhotoUrl", String.class);
            oldVersion++;
        }

        if (oldVersion == 15) {
            schema.get("User")
                    .addField("advertising_id", String.class);
            oldVersion++;
        }

        // A full run leaves oldVersion at 16. Asking for a higher newVersion with no matching step
        // throws, and the message reads, for example, "Migration missing from v16 to v17".
        if (oldVersion < newVersion) {
            throw new IllegalStateException(String.format("Migration missing from v%d to v%d", oldVersion, newVersion));
        }
    }

    /**
     * Acts only when the class has no primary key, so calling it on a class that already has a key
     * changes nothing. primaryKeyName must name an existing field of that class.
     */
    private void recreateAndAddPrimaryKey(String className, String primaryKeyName, RealmSchema schema, DynamicRealm realm) {
        if (!schema.get(className).hasPrimaryKey()) {
            // Deleting first leaves the table empty, so adding the key cannot run into duplicate
            // values.
            realm.delete(className);
            schema.get(className).addPrimaryKey(primaryKeyName);
        }
    }
}
