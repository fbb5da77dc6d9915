/*
 * Routes each per-model Realm operation to the generated proxy class of the matching model, for 33
 * model classes: 32 in com.lannozo.model and PhoneContactDto in com.lannozo.dtos. Each method
 * compares the given Class, bare class name or object's class against the fixed list and calls the
 * same-named static method on that model's proxy, casting the result back to the caller's type.
 * Methods that receive an object rather than a Class first recover the model class, taking the
 * superclass when the object is a RealmObjectProxy. A class outside the list ends in
 * getMissingProxyClassException. The only shared state is the unmodifiable MODEL_CLASSES set,
 * built once in the static initializer. A new model therefore needs an entry in the set, in the
 * schema map and in every if-else chain.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Annotated as a RealmModule and extending RealmProxyMediator, this is the object the Realm
 * runtime uses for schema-wide operations on the classes listed below. The class is
 * package-private, so only code in io.realm can name it directly. It keeps no instance state:
 * every method works from its arguments and the static MODEL_CLASSES set.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the fixed set of model classes this mediator serves. It is built once when the class
     * is initialized and is shared by every instance and every thread. After initialization it is
     * only read, through getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 33 equals the number of adds that follow. HashSet hands it to a
        // HashMap, which rounds the table up to 64 buckets with a resize threshold of 48 at the
        // default 0.75 load factor. Filling the set therefore never triggers a rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(33);
        // The order of these adds only mirrors the order of the if-else chains below. A HashSet
        // keeps no insertion order, so nothing may rely on iterating MODEL_CLASSES in this
        // sequence.
        modelClasses.add(com.lannozo.model.UserSubSpecialty.class);
        modelClasses.add(com.lannozo.model.UserStatus.class);
        modelClasses.add(com.lannozo.model.UserSpecialty.class);
        modelClasses.add(com.lannozo.model.UserProfession.class);
        modelClasses.add(com.lannozo.model.UserLesserDto.class);
        modelClasses.add(com.lannozo.model.UserInterest.class);
        modelClasses.add(com.lannozo.model.UserCompetency.class);
        modelClasses.add(com.lannozo.model.UserAvailability.class);
        // User and the eight classes whose names start with User are separate Class objects. Every
        // lookup in this mediator compares Class objects or whole names exactly, so the shared
        // prefix never makes one class match another's branch.
        modelClasses.add(com.lannozo.model.User.class);
        modelClasses.add(com.lannozo.model.PhoneContacts.class);
        modelClasses.add(com.lannozo.model.NewsTopic.class);
        modelClasses.add(com.lannozo.model.NewsGroup.class);
        modelClasses.add(com.lannozo.model.NewsCategory.class);
        modelClasses.add(com.lannozo.model.News.class);
        modelClasses.add(com.lannozo.model.MessageType.class);
        modelClasses.add(com.lannozo.model.MessageAttachment.class);
        modelClasses.add(com.lannozo.model.Message.class);
        modelClasses.add(com.lannozo.model.GroupTag.class);
        modelClasses.add(com.lannozo.model.GroupRequest.class);
        modelClasses.add(com.lannozo.model.GroupNotification.class);
        modelClasses.add(com.lannozo.model.GroupMemberRequest.class);
        modelClasses.add(com.lannozo.model.GroupMember.class);
        modelClasses.add(com.lannozo.model.GroupCategoryDto.class);
        // Group is listed after GroupTag, GroupRequest, GroupNotification, GroupMemberRequest,
        // GroupMember and GroupCategoryDto. Because matching is exact, that order changes nothing
        // for Group; it only fixes how many comparisons run before Group is reached.
        modelClasses.add(com.lannozo.model.Group.class);
        modelClasses.add(com.lannozo.model.GlobalData.class);
        modelClasses.add(com.lannozo.model.Gender.class);
        modelClasses.add(com.lannozo.model.DiscussionTag.class);
        modelClasses.add(com.lannozo.model.DiscussionNotification.class);
        modelClasses.add(com.lannozo.model.Discussion.class);
        modelClasses.add(com.lannozo.model.Country.class);
        modelClasses.add(com.lannozo.model.Contact.class);
        modelClasses.add(com.lannozo.model.AccessToken.class);
        // This is the only entry from com.lannozo.dtos. getClazzImpl resolves classes by bare name
        // alone, so this simple name must not equal the simple name of any com.lannozo.model
        // class. PhoneContacts and PhoneContactDto differ, which keeps both lookups unambiguous.
        modelClasses.add(com.lannozo.dtos.PhoneContactDto.class);
        // Wrapping the builder set makes the published view read-only: add or remove on
        // MODEL_CLASSES throws UnsupportedOperationException. The modifiable set never leaves this
        // static block, so its contents cannot change after initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the expected schema by asking each model's proxy for its own OsObjectSchemaInfo. The
     * keys are the same 33 classes as MODEL_CLASSES. A class present in one list but not the other
     * would put the two views of the schema out of step.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is allocated on every call and nothing is cached, so each caller gets its own
        // modifiable HashMap. With capacity 33 the table starts at 64 buckets, enough for all 33
        // puts without rehashing.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(33);
        // Each value comes from a static method on the proxy named after the model's package and
        // class, with dots replaced by underscores. For example,
        // com.lannozo.model.UserSubSpecialty pairs with
        // com_lannozo_model_UserSubSpecialtyRealmProxy. The same pairing holds in every chain in
        // this class.
        infoMap.put(com.lannozo.model.UserSubSpecialty.class, io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.UserStatus.class, io.realm.com_lannozo_model_UserStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.UserSpecialty.class, io.realm.com_lannozo_model_UserSpecialtyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.UserProfession.class, io.realm.com_lannozo_model_UserProfessionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.UserLesserDto.class, io.realm.com_lannozo_model_UserLesserDtoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.UserInterest.class, io.realm.com_lannozo_model_UserInterestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.UserCompetency.class, io.realm.com_lannozo_model_UserCompetencyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.UserAvailability.class, io.realm.com_lannozo_model_UserAvailabilityRealmProxy.getExpectedObjectSchemaInfo());
        // User is keyed to com_lannozo_model_UserRealmProxy, not to the proxy of UserLesserDto or
        // of any User-prefixed class. Pairing a key with the wrong proxy would still compile,
        // because every value is just an OsObjectSchemaInfo, so these pairs can only be checked by
        // reading them.
        infoMap.put(com.lannozo.model.User.class, io.realm.com_lannozo_model_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.PhoneContacts.class, io.realm.com_lannozo_model_PhoneContactsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.NewsTopic.class, io.realm.com_lannozo_model_NewsTopicRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.NewsGroup.class, io.realm.com_lannozo_model_NewsGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.NewsCategory.class, io.realm.com_lannozo_model_NewsCategoryRealmProxy.getExpectedObjectSchemaInfo());
        // News sits next to NewsTopic, NewsGroup and NewsCategory. Since put uses the key's equals
        // and hashCode, the similar names have no effect; each of the four keys gets its own
        // schema info.
        infoMap.put(com.lannozo.model.News.class, io.realm.com_lannozo_model_NewsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.MessageType.class, io.realm.com_lannozo_model_MessageTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.MessageAttachment.class, io.realm.com_lannozo_model_MessageAttachmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.Message.class, io.realm.com_lannozo_model_MessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.GroupTag.class, io.realm.com_lannozo_model_GroupTagRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.GroupRequest.class, io.realm.com_lannozo_model_GroupRequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.GroupNotification.class, io.realm.com_lannozo_model_GroupNotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.GroupMemberRequest.class, io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.GroupMember.class, io.realm.com_lannozo_model_GroupMemberRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.GroupCategoryDto.class, io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.Group.class, io.realm.com_lannozo_model_GroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.GlobalData.class, io.realm.com_lannozo_model_GlobalDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.Gender.class, io.realm.com_lannozo_model_GenderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.DiscussionTag.class, io.realm.com_lannozo_model_DiscussionTagRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.DiscussionNotification.class, io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.Discussion.class, io.realm.com_lannozo_model_DiscussionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.Country.class, io.realm.com_lannozo_model_CountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.Contact.class, io.realm.com_lannozo_model_ContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lannozo.model.AccessToken.class, io.realm.com_lannozo_model_AccessTokenRealmProxy.getExpectedObjectSchemaInfo());
        // The dtos class follows the same rule with com_lannozo_dtos_ as the proxy prefix. Because
        // the package path is part of the proxy name, moving the class to another package changes
        // which proxy it must pair with.
        infoMap.put(com.lannozo.dtos.PhoneContactDto.class, io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.getExpectedObjectSchemaInfo());
        // Returned as a plain HashMap with no defined order. Anything that needs the models in a
        // stable order has to sort the keys itself.
        return infoMap;
    }

    /**
     * Creates the column index information for one model from a given OsSchemaInfo by delegating
     * to that model's proxy. schemaInfo is passed through untouched; this method only chooses
     * which proxy reads it.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so a class it rejects never reaches the chain. A
        // class it accepts that matches no branch ends in the final else.
        checkClass(clazz);

        // Branches compare with Class.equals, which for Class objects is identity, so only the
        // exact model class matches. A proxy class such as com_lannozo_model_UserRealmProxy.class,
        // or any other subclass of a model, passes over every branch.
        if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
            return io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
            return io.realm.com_lannozo_model_UserStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
            return io.realm.com_lannozo_model_UserSpecialtyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
            return io.realm.com_lannozo_model_UserProfessionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
            return io.realm.com_lannozo_model_UserLesserDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
            return io.realm.com_lannozo_model_UserInterestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
            return io.realm.com_lannozo_model_UserCompetencyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
            return io.realm.com_lannozo_model_UserAvailabilityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.User.class)) {
            // Worked case: User.class fails the eight User-prefixed tests above and is handled
            // here. User's column info therefore always comes from
            // com_lannozo_model_UserRealmProxy, regardless of those similarly named classes.
            return io.realm.com_lannozo_model_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
            return io.realm.com_lannozo_model_PhoneContactsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
            return io.realm.com_lannozo_model_NewsTopicRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
            return io.realm.com_lannozo_model_NewsGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
            return io.realm.com_lannozo_model_NewsCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.News.class)) {
            // News is tested after NewsTopic, NewsGroup and NewsCategory. With exact equals none
            // of those earlier tests can capture News, so reordering the chain would not change
            // any result.
            return io.realm.com_lannozo_model_NewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
            return io.realm.com_lannozo_model_MessageTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
            return io.realm.com_lannozo_model_MessageAttachmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.Message.class)) {
            return io.realm.com_lannozo_model_MessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
            return io.realm.com_lannozo_model_GroupTagRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
            return io.realm.com_lannozo_model_GroupRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
            return io.realm.com_lannozo_model_GroupNotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
            return io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
            return io.realm.com_lannozo_model_GroupMemberRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
            return io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.Group.class)) {
            return io.realm.com_lannozo_model_GroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
            return io.realm.com_lannozo_model_GlobalDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.Gender.class)) {
            return io.realm.com_lannozo_model_GenderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
            return io.realm.com_lannozo_model_DiscussionTagRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
            return io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
            return io.realm.com_lannozo_model_DiscussionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.Country.class)) {
            return io.realm.com_lannozo_model_CountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.Contact.class)) {
            return io.realm.com_lannozo_model_ContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
            return io.realm.com_lannozo_model_AccessTokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
            // This is the last listed class. Order within the chain never changes the outcome,
            // because at most one exact equals can be true. An unlisted class, however, falls
            // through only after all 33 comparisons.
            return io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class that passed checkClass but matches none of the branches. The
            // exception is built by the superclass helper and thrown here, so this method never
            // returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the bare name this mediator uses for it. getClazzImpl is the inverse
     * and must hold the same 33 strings, so changing a string on only one side breaks the round
     * trip.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Worked round trip: UserSubSpecialty.class gives "UserSubSpecialty", and
        // getClazzImpl("UserSubSpecialty") gives back UserSubSpecialty.class. No string carries a
        // package prefix.
        if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
            return "UserSubSpecialty";
        } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
            return "UserStatus";
        } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
            return "UserSpecialty";
        } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
            return "UserProfession";
        } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
            return "UserLesserDto";
        } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
            return "UserInterest";
        } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
            return "UserCompetency";
        } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
            return "UserAvailability";
        } else if (clazz.equals(com.lannozo.model.User.class)) {
            // "User" is returned only for the exact User class. The longer User-prefixed names
            // come from their own branches above, whatever their order.
            return "User";
        } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
            return "PhoneContacts";
        } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
            return "NewsTopic";
        } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
            return "NewsGroup";
        } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
            return "NewsCategory";
        } else if (clazz.equals(com.lannozo.model.News.class)) {
            return "News";
        } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
            return "MessageType";
        } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
            return "MessageAttachment";
        } else if (clazz.equals(com.lannozo.model.Message.class)) {
            return "Message";
        } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
            return "GroupTag";
        } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
            return "GroupRequest";
        } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
            return "GroupNotification";
        } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
            return "GroupMemberRequest";
        } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
            return "GroupMember";
        } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
            return "GroupCategoryDto";
        } else if (clazz.equals(com.lannozo.model.Group.class)) {
            return "Group";
        } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
            return "GlobalData";
        } else if (clazz.equals(com.lannozo.model.Gender.class)) {
            return "Gender";
        } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
            return "DiscussionTag";
        } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
            return "DiscussionNotification";
        } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
            return "Discussion";
        } else if (clazz.equals(com.lannozo.model.Country.class)) {
            return "Country";
        } else if (clazz.equals(com.lannozo.model.Contact.class)) {
            return "Contact";
        } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
            return "AccessToken";
        } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
            // The dtos class gets no package prefix either, so its name and the 32 model names
            // share one flat namespace. Two listed classes with the same simple name could not be
            // told apart here.
            return "PhoneContactDto";
        } else {
            // The chain throws rather than returning null, so callers never receive a null or
            // empty name from this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves a name produced by getSimpleClassNameImpl back to its model class. Matching uses
     * exact, case-sensitive String.equals, so "user" or " User" resolves to nothing and ends in
     * the exception.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs first. A name that passes it but matches no literal below reaches
        // the else, which throws using the name itself rather than a Class.
        checkClassName(className);

        // Names are compared whole, so prefixes cannot steal a match. "Discussion" does not equal
        // "DiscussionTag" or "DiscussionNotification", even though both are tested before it.
        if (className.equals("UserSubSpecialty")) {
            return com.lannozo.model.UserSubSpecialty.class;
        } else if (className.equals("UserStatus")) {
            return com.lannozo.model.UserStatus.class;
        } else if (className.equals("UserSpecialty")) {
            return com.lannozo.model.UserSpecialty.class;
        } else if (className.equals("UserProfession")) {
            return com.lannozo.model.UserProfession.class;
        } else if (className.equals("UserLesserDto")) {
            return com.lannozo.model.UserLesserDto.class;
        } else if (className.equals("UserInterest")) {
            return com.lannozo.model.UserInterest.class;
        } else if (className.equals("UserCompetency")) {
            return com.lannozo.model.UserCompetency.class;
        } else if (className.equals("UserAvailability")) {
            return com.lannozo.model.UserAvailability.class;
        } else if (className.equals("User")) {
            // Worked case: "User" fails the eight User-prefixed literals above, because equals
            // needs the full string. It then matches here and yields com.lannozo.model.User.class.
            return com.lannozo.model.User.class;
        } else if (className.equals("PhoneContacts")) {
            return com.lannozo.model.PhoneContacts.class;
        } else if (className.equals("NewsTopic")) {
            return com.lannozo.model.NewsTopic.class;
        } else if (className.equals("NewsGroup")) {
            return com.lannozo.model.NewsGroup.class;
        } else if (className.equals("NewsCategory")) {
            return com.lannozo.model.NewsCategory.class;
        } else if (className.equals("News")) {
            return com.lannozo.model.News.class;
        } else if (className.equals("MessageType")) {
            return com.lannozo.model.MessageType.class;
        } else if (className.equals("MessageAttachment")) {
            return com.lannozo.model.MessageAttachment.class;
        } else if (className.equals("Message")) {
            return com.lannozo.model.Message.class;
        } else if (className.equals("GroupTag")) {
            return com.lannozo.model.GroupTag.class;
        } else if (className.equals("GroupRequest")) {
            return com.lannozo.model.GroupRequest.class;
        } else if (className.equals("GroupNotification")) {
            return com.lannozo.model.GroupNotification.class;
        } else if (className.equals("GroupMemberRequest")) {
            return com.lannozo.model.GroupMemberRequest.class;
        } else if (className.equals("GroupMember")) {
            return com.lannozo.model.GroupMember.class;
        } else if (className.equals("GroupCategoryDto")) {
            return com.lannozo.model.GroupCategoryDto.class;
        } else if (className.equals("Group")) {
            return com.lannozo.model.Group.class;
        } else if (className.equals("GlobalData")) {
            return com.lannozo.model.GlobalData.class;
        } else if (className.equals("Gender")) {
            return com.lannozo.model.Gender.class;
        } else if (className.equals("DiscussionTag")) {
            return com.lannozo.model.DiscussionTag.class;
        } else if (className.equals("DiscussionNotification")) {
            return com.lannozo.model.DiscussionNotification.class;
        } else if (className.equals("Discussion")) {
            return com.lannozo.model.Discussion.class;
        } else if (className.equals("Country")) {
            return com.lannozo.model.Country.class;
        } else if (className.equals("Contact")) {
            return com.lannozo.model.Contact.class;
        } else if (className.equals("AccessToken")) {
            return com.lannozo.model.AccessToken.class;
        } else if (className.equals("PhoneContactDto")) {
            // "PhoneContactDto" resolves to the dtos package, not to com.lannozo.model. This is
            // the only branch where the name alone selects a class outside the model package.
            return com.lannozo.dtos.PhoneContactDto.class;
        } else {
            // Any name not listed ends here, including a fully qualified one such as
            // "com.lannozo.model.User", because only bare names are recognized.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports whether clazz is one of the served types, without calling checkClass. It answers
     * true for the 33 listed classes and for anything assignable to them, and false for every
     * other class instead of throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom also accepts subclasses. A proxy class, whose superclass is its model
        // as the getSuperclass lookups in this class assume, therefore also yields true. The ||
        // chain stops at the first true test: UserSubSpecialty.class returns after one test, while
        // an unlisted class runs all 33 tests and gets false.
        return com.lannozo.model.UserSubSpecialty.class.isAssignableFrom(clazz)
                || com.lannozo.model.UserStatus.class.isAssignableFrom(clazz)
                || com.lannozo.model.UserSpecialty.class.isAssignableFrom(clazz)
                || com.lannozo.model.UserProfession.class.isAssignableFrom(clazz)
                || com.lannozo.model.UserLesserDto.class.isAssignableFrom(clazz)
                || com.lannozo.model.UserInterest.class.isAssignableFrom(clazz)
                || com.lannozo.model.UserCompetency.class.isAssignableFrom(clazz)
                || com.lannozo.model.UserAvailability.class.isAssignableFrom(clazz)
                || com.lannozo.model.User.class.isAssignableFrom(clazz)
                || com.lannozo.model.PhoneContacts.class.isAssignableFrom(clazz)
                || com.lannozo.model.NewsTopic.class.isAssignableFrom(clazz)
                || com.lannozo.model.NewsGroup.class.isAssignableFrom(clazz)
                || com.lannozo.model.NewsCategory.class.isAssignableFrom(clazz)
                || com.lannozo.model.News.class.isAssignableFrom(clazz)
                || com.lannozo.model.MessageType.class.isAssignableFrom(clazz)
                || com.lannozo.model.MessageAttachment.class.isAssignableFrom(clazz)
                || com.lannozo.model.Message.class.isAssignableFrom(clazz)
                || com.lannozo.model.GroupTag.class.isAssignableFrom(clazz)
                || com.lannozo.model.GroupRequest.class.isAssignableFrom(clazz)
                || com.lannozo.model.GroupNotification.class.isAssignableFrom(clazz)
                || com.lannozo.model.GroupMemberRequest.class.isAssignableFrom(clazz)
                || com.lannozo.model.GroupMember.class.isAssignableFrom(clazz)
                || com.lannozo.model.GroupCategoryDto.class.isAssignableFrom(clazz)
                || com.lannozo.model.Group.class.isAssignableFrom(clazz)
                || com.lannozo.model.GlobalData.class.isAssignableFrom(clazz)
                || com.lannozo.model.Gender.class.isAssignableFrom(clazz)
                || com.lannozo.model.DiscussionTag.class.isAssignableFrom(clazz)
                || com.lannozo.model.DiscussionNotification.class.isAssignableFrom(clazz)
                || com.lannozo.model.Discussion.class.isAssignableFrom(clazz)
                || com.lannozo.model.Country.class.isAssignableFrom(clazz)
                || com.lannozo.model.Contact.class.isAssignableFrom(clazz)
                || com.lannozo.model.AccessToken.class.isAssignableFrom(clazz)
                || com.lannozo.dtos.PhoneContactDto.class.isAssignableFrom(clazz);
    }

    /**
     * Builds a new proxy for clazz bound to an existing row. baseRealm is typed Object but is cast
     * to BaseRealm. The row, column info, default-value flag and excluded field names reach the
     * new proxy through the object context, not through its constructor.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from the static BaseRealm.objectContext holder and is reused across
        // calls. That reuse is why it must be cleared again before this method leaves.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try opens before the context is filled, so the finally clear also covers a failed
        // cast of baseRealm and a rejection by checkClass.
        try {
            // This must happen before any proxy is constructed. The constructors below take no
            // arguments, so the values set here are the only per-object data available to the new
            // proxy while it is built.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs inside the try, after set, so even when it throws, the finally
            // clause still clears what set stored.
            checkClass(clazz);

            // Exact equals again: asking for a proxy class or for a subclass of a model gives the
            // missing-proxy exception, never an instance of a neighbouring type.
            if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
                // clazz.cast checks the new proxy against the requested type at run time. Each
                // proxy is a subclass of its own model, as the getSuperclass lookups in this class
                // assume, so com_lannozo_model_UserSubSpecialtyRealmProxy casts to
                // UserSubSpecialty.
                return clazz.cast(new io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy());
            } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_UserStatusRealmProxy());
            } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_UserSpecialtyRealmProxy());
            } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_UserProfessionRealmProxy());
            } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_UserLesserDtoRealmProxy());
            } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_UserInterestRealmProxy());
            } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_UserCompetencyRealmProxy());
            } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_UserAvailabilityRealmProxy());
            } else if (clazz.equals(com.lannozo.model.User.class)) {
                // Worked case: User.class creates com_lannozo_model_UserRealmProxy and returns it
                // typed as User. The context set above stays in place while this constructor runs
                // and is cleared only after the return value has been produced.
                return clazz.cast(new io.realm.com_lannozo_model_UserRealmProxy());
            } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_PhoneContactsRealmProxy());
            } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_NewsTopicRealmProxy());
            } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_NewsGroupRealmProxy());
            } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_NewsCategoryRealmProxy());
            } else if (clazz.equals(com.lannozo.model.News.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_NewsRealmProxy());
            } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_MessageTypeRealmProxy());
            } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_MessageAttachmentRealmProxy());
            } else if (clazz.equals(com.lannozo.model.Message.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_MessageRealmProxy());
            } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_GroupTagRealmProxy());
            } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_GroupRequestRealmProxy());
            } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_GroupNotificationRealmProxy());
            } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_GroupMemberRequestRealmProxy());
            } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_GroupMemberRealmProxy());
            } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy());
            } else if (clazz.equals(com.lannozo.model.Group.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_GroupRealmProxy());
            } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_GlobalDataRealmProxy());
            } else if (clazz.equals(com.lannozo.model.Gender.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_GenderRealmProxy());
            } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_DiscussionTagRealmProxy());
            } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_DiscussionNotificationRealmProxy());
            } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_DiscussionRealmProxy());
            } else if (clazz.equals(com.lannozo.model.Country.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_CountryRealmProxy());
            } else if (clazz.equals(com.lannozo.model.Contact.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_ContactRealmProxy());
            } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
                return clazz.cast(new io.realm.com_lannozo_model_AccessTokenRealmProxy());
            } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
                // The last branch builds the dtos proxy. As in every branch, the return value is
                // computed before the finally clause clears the context.
                return clazz.cast(new io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy());
            } else {
                // Thrown from inside the try, so the context is still cleared before the exception
                // leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on normal return and on every exception. No row, column info or excluded-field
            // list from this call stays in the shared context for the next newInstance.
            objectContext.clear();
        }
    }

    /**
     * Returns the single unmodifiable set built at class initialization. Every call returns the
     * same instance, and callers cannot alter it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands obj to the copyOrUpdate of its model's proxy, together with that model's ColumnInfo
     * read from the realm's schema. The update flag, the cache and the import flags pass through
     * unchanged, and the proxy's result is cast back to obj's model type.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // clazz is derived from obj rather than passed in: for a RealmObjectProxy it is the
        // superclass, otherwise obj's own class. A managed User arrives as
        // com_lannozo_model_UserRealmProxy and becomes User; an unmanaged User is already User. An
        // object of a non-proxy subclass of User keeps its own class, matches no branch and ends
        // in the exception. No checkClass runs here.
        if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
            // Each branch fetches the live ColumnInfo for its model from realm.getSchema() and
            // downcasts it to the proxy's own ColumnInfo subtype, here UserSubSpecialtyColumnInfo.
            // The class given to getColumnInfo and the subtype must name the same model, or the
            // cast throws ClassCastException.
            return clazz.cast(io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.UserSubSpecialtyColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.UserSubSpecialty.class), (com.lannozo.model.UserSubSpecialty) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserStatusRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_UserStatusRealmProxy.UserStatusColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.UserStatus.class), (com.lannozo.model.UserStatus) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserSpecialtyRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_UserSpecialtyRealmProxy.UserSpecialtyColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.UserSpecialty.class), (com.lannozo.model.UserSpecialty) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserProfessionRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_UserProfessionRealmProxy.UserProfessionColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.UserProfession.class), (com.lannozo.model.UserProfession) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserLesserDtoRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_UserLesserDtoRealmProxy.UserLesserDtoColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.UserLesserDto.class), (com.lannozo.model.UserLesserDto) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserInterestRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_UserInterestRealmProxy.UserInterestColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.UserInterest.class), (com.lannozo.model.UserInterest) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserCompetencyRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_UserCompetencyRealmProxy.UserCompetencyColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.UserCompetency.class), (com.lannozo.model.UserCompetency) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserAvailabilityRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_UserAvailabilityRealmProxy.UserAvailabilityColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.UserAvailability.class), (com.lannozo.model.UserAvailability) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.User.class)) {
            // Worked case for User: the schema's ColumnInfo for User.class is cast to
            // UserColumnInfo, obj is cast to User, and the proxy result is cast back with clazz. A
            // caller passing a User therefore gets a User-typed result.
            return clazz.cast(io.realm.com_lannozo_model_UserRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.User.class), (com.lannozo.model.User) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
            return clazz.cast(io.realm.com_lannozo_model_PhoneContactsRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_PhoneContactsRealmProxy.PhoneContactsColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.PhoneContacts.class), (com.lannozo.model.PhoneContacts) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsTopicRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_NewsTopicRealmProxy.NewsTopicColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.NewsTopic.class), (com.lannozo.model.NewsTopic) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsGroupRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_NewsGroupRealmProxy.NewsGroupColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.NewsGroup.class), (com.lannozo.model.NewsGroup) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsCategoryRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_NewsCategoryRealmProxy.NewsCategoryColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.NewsCategory.class), (com.lannozo.model.NewsCategory) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.News.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_NewsRealmProxy.NewsColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.News.class), (com.lannozo.model.News) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
            return clazz.cast(io.realm.com_lannozo_model_MessageTypeRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_MessageTypeRealmProxy.MessageTypeColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.MessageType.class), (com.lannozo.model.MessageType) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
            return clazz.cast(io.realm.com_lannozo_model_MessageAttachmentRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_MessageAttachmentRealmProxy.MessageAttachmentColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.MessageAttachment.class), (com.lannozo.model.MessageAttachment) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.Message.class)) {
            return clazz.cast(io.realm.com_lannozo_model_MessageRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_MessageRealmProxy.MessageColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.Message.class), (com.lannozo.model.Message) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupTagRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_GroupTagRealmProxy.GroupTagColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.GroupTag.class), (com.lannozo.model.GroupTag) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupRequestRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_GroupRequestRealmProxy.GroupRequestColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.GroupRequest.class), (com.lannozo.model.GroupRequest) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupNotificationRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_GroupNotificationRealmProxy.GroupNotificationColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.GroupNotification.class), (com.lannozo.model.GroupNotification) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.GroupMemberRequestColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.GroupMemberRequest.class), (com.lannozo.model.GroupMemberRequest) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
            // GroupMember and GroupMemberRequest are tested in adjacent branches. Each pairs its
            // own ColumnInfo subtype with its own getColumnInfo class, so swapping only one of the
            // two names would fail the cast at run time.
            return clazz.cast(io.realm.com_lannozo_model_GroupMemberRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_GroupMemberRealmProxy.GroupMemberColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.GroupMember.class), (com.lannozo.model.GroupMember) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.GroupCategoryDtoColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.GroupCategoryDto.class), (com.lannozo.model.GroupCategoryDto) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.Group.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_GroupRealmProxy.GroupColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.Group.class), (com.lannozo.model.Group) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GlobalDataRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_GlobalDataRealmProxy.GlobalDataColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.GlobalData.class), (com.lannozo.model.GlobalData) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.Gender.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GenderRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_GenderRealmProxy.GenderColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.Gender.class), (com.lannozo.model.Gender) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
            return clazz.cast(io.realm.com_lannozo_model_DiscussionTagRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_DiscussionTagRealmProxy.DiscussionTagColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.DiscussionTag.class), (com.lannozo.model.DiscussionTag) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
            return clazz.cast(io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.DiscussionNotificationColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.DiscussionNotification.class), (com.lannozo.model.DiscussionNotification) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
            return clazz.cast(io.realm.com_lannozo_model_DiscussionRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_DiscussionRealmProxy.DiscussionColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.Discussion.class), (com.lannozo.model.Discussion) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.Country.class)) {
            return clazz.cast(io.realm.com_lannozo_model_CountryRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_CountryRealmProxy.CountryColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.Country.class), (com.lannozo.model.Country) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.Contact.class)) {
            return clazz.cast(io.realm.com_lannozo_model_ContactRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.Contact.class), (com.lannozo.model.Contact) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
            return clazz.cast(io.realm.com_lannozo_model_AccessTokenRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_model_AccessTokenRealmProxy.AccessTokenColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.model.AccessToken.class), (com.lannozo.model.AccessToken) obj, update, cache, flags));
        } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
            // The dtos branch uses PhoneContactDtoColumnInfo in the same way. The ColumnInfo
            // lookup runs on every call, not once per mediator.
            return clazz.cast(io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.copyOrUpdate(realm, (io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.PhoneContactDtoColumnInfo) realm.getSchema().getColumnInfo(com.lannozo.dtos.PhoneContactDto.class), (com.lannozo.dtos.PhoneContactDto) obj, update, cache, flags));
        } else {
            // Reached when the derived class is not listed. By this point the cache and flags have
            // not been handed to any proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object and returns the long produced by the insert of its model's proxy, passing
     * the caller's cache map through unchanged.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // As in copyOrUpdate, the class comes from the object, taking the superclass for a
        // RealmObjectProxy. Exact equals then selects the proxy, so a managed Message proxy and an
        // unmanaged Message both reach the Message branch.
        if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
            // The object is cast to the model type before the call. Because clazz was derived from
            // this same object, the cast always matches the branch that was chosen.
            return io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.insert(realm, (com.lannozo.model.UserSubSpecialty) object, cache);
        } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
            return io.realm.com_lannozo_model_UserStatusRealmProxy.insert(realm, (com.lannozo.model.UserStatus) object, cache);
        } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
            return io.realm.com_lannozo_model_UserSpecialtyRealmProxy.insert(realm, (com.lannozo.model.UserSpecialty) object, cache);
        } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
            return io.realm.com_lannozo_model_UserProfessionRealmProxy.insert(realm, (com.lannozo.model.UserProfession) object, cache);
        } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
            return io.realm.com_lannozo_model_UserLesserDtoRealmProxy.insert(realm, (com.lannozo.model.UserLesserDto) object, cache);
        } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
            return io.realm.com_lannozo_model_UserInterestRealmProxy.insert(realm, (com.lannozo.model.UserInterest) object, cache);
        } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
            return io.realm.com_lannozo_model_UserCompetencyRealmProxy.insert(realm, (com.lannozo.model.UserCompetency) object, cache);
        } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
            return io.realm.com_lannozo_model_UserAvailabilityRealmProxy.insert(realm, (com.lannozo.model.UserAvailability) object, cache);
        } else if (clazz.equals(com.lannozo.model.User.class)) {
            return io.realm.com_lannozo_model_UserRealmProxy.insert(realm, (com.lannozo.model.User) object, cache);
        } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
            return io.realm.com_lannozo_model_PhoneContactsRealmProxy.insert(realm, (com.lannozo.model.PhoneContacts) object, cache);
        } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
            return io.realm.com_lannozo_model_NewsTopicRealmProxy.insert(realm, (com.lannozo.model.NewsTopic) object, cache);
        } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
            return io.realm.com_lannozo_model_NewsGroupRealmProxy.insert(realm, (com.lannozo.model.NewsGroup) object, cache);
        } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
            return io.realm.com_lannozo_model_NewsCategoryRealmProxy.insert(realm, (com.lannozo.model.NewsCategory) object, cache);
        } else if (clazz.equals(com.lannozo.model.News.class)) {
            return io.realm.com_lannozo_model_NewsRealmProxy.insert(realm, (com.lannozo.model.News) object, cache);
        } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
            return io.realm.com_lannozo_model_MessageTypeRealmProxy.insert(realm, (com.lannozo.model.MessageType) object, cache);
        } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
            return io.realm.com_lannozo_model_MessageAttachmentRealmProxy.insert(realm, (com.lannozo.model.MessageAttachment) object, cache);
        } else if (clazz.equals(com.lannozo.model.Message.class)) {
            return io.realm.com_lannozo_model_MessageRealmProxy.insert(realm, (com.lannozo.model.Message) object, cache);
        } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
            return io.realm.com_lannozo_model_GroupTagRealmProxy.insert(realm, (com.lannozo.model.GroupTag) object, cache);
        } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
            return io.realm.com_lannozo_model_GroupRequestRealmProxy.insert(realm, (com.lannozo.model.GroupRequest) object, cache);
        } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
            return io.realm.com_lannozo_model_GroupNotificationRealmProxy.insert(realm, (com.lannozo.model.GroupNotification) object, cache);
        } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
            return io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.insert(realm, (com.lannozo.model.GroupMemberRequest) object, cache);
        } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
            return io.realm.com_lannozo_model_GroupMemberRealmProxy.insert(realm, (com.lannozo.model.GroupMember) object, cache);
        } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
            return io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.insert(realm, (com.lannozo.model.GroupCategoryDto) object, cache);
        } else if (clazz.equals(com.lannozo.model.Group.class)) {
            return io.realm.com_lannozo_model_GroupRealmProxy.insert(realm, (com.lannozo.model.Group) object, cache);
        } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
            return io.realm.com_lannozo_model_GlobalDataRealmProxy.insert(realm, (com.lannozo.model.GlobalData) object, cache);
        } else if (clazz.equals(com.lannozo.model.Gender.class)) {
            return io.realm.com_lannozo_model_GenderRealmProxy.insert(realm, (com.lannozo.model.Gender) object, cache);
        } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
            return io.realm.com_lannozo_model_DiscussionTagRealmProxy.insert(realm, (com.lannozo.model.DiscussionTag) object, cache);
        } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
            return io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.insert(realm, (com.lannozo.model.DiscussionNotification) object, cache);
        } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
            return io.realm.com_lannozo_model_DiscussionRealmProxy.insert(realm, (com.lannozo.model.Discussion) object, cache);
        } else if (clazz.equals(com.lannozo.model.Country.class)) {
            return io.realm.com_lannozo_model_CountryRealmProxy.insert(realm, (com.lannozo.model.Country) object, cache);
        } else if (clazz.equals(com.lannozo.model.Contact.class)) {
            return io.realm.com_lannozo_model_ContactRealmProxy.insert(realm, (com.lannozo.model.Contact) object, cache);
        } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
            return io.realm.com_lannozo_model_AccessTokenRealmProxy.insert(realm, (com.lannozo.model.AccessToken) object, cache);
        } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
            // Worked case: an unmanaged PhoneContactDto is not a RealmObjectProxy, so clazz is its
            // own class and the call goes to the dtos proxy. Its long result is returned
            // unchanged.
            return io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.insert(realm, (com.lannozo.dtos.PhoneContactDto) object, cache);
        } else {
            // No checkClass precedes this chain, so this throw is the only point where an unlisted
            // class is rejected.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection by looking only at the class of its first element. That element
     * is inserted on its own, then the iterator, already past it, is handed to the same model's
     * proxy for the rest. Every later element goes to the proxy chosen by the first, so the
     * routing assumes one model type per collection.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages. The first next() below advances it, and the proxy's
        // iterator insert continues from that advanced position.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Holds the first element. It stays null when the collection is empty and is not read in
        // that case.
        RealmModel object = null;
        // The cache is sized to the collection and is created even when the collection is empty.
        // The same map instance goes to the single-object insert and to the iterator insert, so
        // both stages of one call share its entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no proxy is called, nothing is thrown and the
        // method simply returns.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element's class is derived exactly as in the single-object insert. An
            // unlisted class is rejected here, before any of the remaining elements is touched.
            if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
                // The long returned by this single-object insert is discarded; the collection form
                // returns nothing.
                io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.insert(realm, (com.lannozo.model.UserSubSpecialty) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
                io.realm.com_lannozo_model_UserStatusRealmProxy.insert(realm, (com.lannozo.model.UserStatus) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
                io.realm.com_lannozo_model_UserSpecialtyRealmProxy.insert(realm, (com.lannozo.model.UserSpecialty) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
                io.realm.com_lannozo_model_UserProfessionRealmProxy.insert(realm, (com.lannozo.model.UserProfession) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
                io.realm.com_lannozo_model_UserLesserDtoRealmProxy.insert(realm, (com.lannozo.model.UserLesserDto) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
                io.realm.com_lannozo_model_UserInterestRealmProxy.insert(realm, (com.lannozo.model.UserInterest) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
                io.realm.com_lannozo_model_UserCompetencyRealmProxy.insert(realm, (com.lannozo.model.UserCompetency) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
                io.realm.com_lannozo_model_UserAvailabilityRealmProxy.insert(realm, (com.lannozo.model.UserAvailability) object, cache);
            } else if (clazz.equals(com.lannozo.model.User.class)) {
                io.realm.com_lannozo_model_UserRealmProxy.insert(realm, (com.lannozo.model.User) object, cache);
            } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
                io.realm.com_lannozo_model_PhoneContactsRealmProxy.insert(realm, (com.lannozo.model.PhoneContacts) object, cache);
            } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
                io.realm.com_lannozo_model_NewsTopicRealmProxy.insert(realm, (com.lannozo.model.NewsTopic) object, cache);
            } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
                io.realm.com_lannozo_model_NewsGroupRealmProxy.insert(realm, (com.lannozo.model.NewsGroup) object, cache);
            } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
                io.realm.com_lannozo_model_NewsCategoryRealmProxy.insert(realm, (com.lannozo.model.NewsCategory) object, cache);
            } else if (clazz.equals(com.lannozo.model.News.class)) {
                io.realm.com_lannozo_model_NewsRealmProxy.insert(realm, (com.lannozo.model.News) object, cache);
            } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
                io.realm.com_lannozo_model_MessageTypeRealmProxy.insert(realm, (com.lannozo.model.MessageType) object, cache);
            } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
                io.realm.com_lannozo_model_MessageAttachmentRealmProxy.insert(realm, (com.lannozo.model.MessageAttachment) object, cache);
            } else if (clazz.equals(com.lannozo.model.Message.class)) {
                io.realm.com_lannozo_model_MessageRealmProxy.insert(realm, (com.lannozo.model.Message) object, cache);
            } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
                io.realm.com_lannozo_model_GroupTagRealmProxy.insert(realm, (com.lannozo.model.GroupTag) object, cache);
            } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
                io.realm.com_lannozo_model_GroupRequestRealmProxy.insert(realm, (com.lannozo.model.GroupRequest) object, cache);
            } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
                io.realm.com_lannozo_model_GroupNotificationRealmProxy.insert(realm, (com.lannozo.model.GroupNotification) object, cache);
            } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
                io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.insert(realm, (com.lannozo.model.GroupMemberRequest) object, cache);
            } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
                io.realm.com_lannozo_model_GroupMemberRealmProxy.insert(realm, (com.lannozo.model.GroupMember) object, cache);
            } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
                io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.insert(realm, (com.lannozo.model.GroupCategoryDto) object, cache);
            } else if (clazz.equals(com.lannozo.model.Group.class)) {
                io.realm.com_lannozo_model_GroupRealmProxy.insert(realm, (com.lannozo.model.Group) object, cache);
            } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
                io.realm.com_lannozo_model_GlobalDataRealmProxy.insert(realm, (com.lannozo.model.GlobalData) object, cache);
            } else if (clazz.equals(com.lannozo.model.Gender.class)) {
                io.realm.com_lannozo_model_GenderRealmProxy.insert(realm, (com.lannozo.model.Gender) object, cache);
            } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
                io.realm.com_lannozo_model_DiscussionTagRealmProxy.insert(realm, (com.lannozo.model.DiscussionTag) object, cache);
            } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
                io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.insert(realm, (com.lannozo.model.DiscussionNotification) object, cache);
            } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
                io.realm.com_lannozo_model_DiscussionRealmProxy.insert(realm, (com.lannozo.model.Discussion) object, cache);
            } else if (clazz.equals(com.lannozo.model.Country.class)) {
                io.realm.com_lannozo_model_CountryRealmProxy.insert(realm, (com.lannozo.model.Country) object, cache);
            } else if (clazz.equals(com.lannozo.model.Contact.class)) {
                io.realm.com_lannozo_model_ContactRealmProxy.insert(realm, (com.lannozo.model.Contact) object, cache);
            } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
                io.realm.com_lannozo_model_AccessTokenRealmProxy.insert(realm, (com.lannozo.model.AccessToken) object, cache);
            } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
                io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.insert(realm, (com.lannozo.dtos.PhoneContactDto) object, cache);
            } else {
                // Throwing here happens before anything is inserted, because this chain is
                // selecting the very first call.
                throw getMissingProxyClassException(clazz);
            }
            // With a one-element collection the iterator is already exhausted, and the method ends
            // after a single insert. Otherwise the second chain tests the same clazz in the same
            // order, so the proxy that receives the iterator is always the one that took the first
            // element.
            if (iterator.hasNext()) {
                // Worked case: for a list of three Country objects, the first goes through the
                // Country single-object insert above. The iterator, now at the second element,
                // then goes to the Country proxy's iterator insert for the second and third, with
                // the same cache.
                if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
                    // Passing the iterator instead of the collection is what keeps the first
                    // element from being handed over twice. A fresh objects.iterator() here would
                    // start again from the first element.
                    io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
                    io.realm.com_lannozo_model_UserStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
                    io.realm.com_lannozo_model_UserSpecialtyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
                    io.realm.com_lannozo_model_UserProfessionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
                    io.realm.com_lannozo_model_UserLesserDtoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
                    io.realm.com_lannozo_model_UserInterestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
                    io.realm.com_lannozo_model_UserCompetencyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
                    io.realm.com_lannozo_model_UserAvailabilityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.User.class)) {
                    io.realm.com_lannozo_model_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
                    io.realm.com_lannozo_model_PhoneContactsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
                    io.realm.com_lannozo_model_NewsTopicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
                    io.realm.com_lannozo_model_NewsGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
                    io.realm.com_lannozo_model_NewsCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.News.class)) {
                    io.realm.com_lannozo_model_NewsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
                    io.realm.com_lannozo_model_MessageTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
                    io.realm.com_lannozo_model_MessageAttachmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.Message.class)) {
                    io.realm.com_lannozo_model_MessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
                    io.realm.com_lannozo_model_GroupTagRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
                    io.realm.com_lannozo_model_GroupRequestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
                    io.realm.com_lannozo_model_GroupNotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
                    io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
                    io.realm.com_lannozo_model_GroupMemberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
                    io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.Group.class)) {
                    io.realm.com_lannozo_model_GroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
                    io.realm.com_lannozo_model_GlobalDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.Gender.class)) {
                    io.realm.com_lannozo_model_GenderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
                    io.realm.com_lannozo_model_DiscussionTagRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
                    io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
                    io.realm.com_lannozo_model_DiscussionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.Country.class)) {
                    io.realm.com_lannozo_model_CountryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.Contact.class)) {
                    io.realm.com_lannozo_model_ContactRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
                    io.realm.com_lannozo_model_AccessTokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
                    io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This else mirrors the one in the first chain; clazz does not change between
                    // the two chains.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update. It uses the same class derivation and routing as insert, but
     * calls each proxy's insertOrUpdate and returns that call's long result.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Exact equals on the derived class again. For example, a managed GroupMember proxy
        // resolves to GroupMember and does not match GroupMemberRequest, which has its own branch
        // just before.
        if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
            // The object is cast to the model of the chosen branch. The cast matches, because the
            // branch was selected from this object's own class.
            return io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserSubSpecialty) obj, cache);
        } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
            return io.realm.com_lannozo_model_UserStatusRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserStatus) obj, cache);
        } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
            return io.realm.com_lannozo_model_UserSpecialtyRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserSpecialty) obj, cache);
        } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
            return io.realm.com_lannozo_model_UserProfessionRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserProfession) obj, cache);
        } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
            return io.realm.com_lannozo_model_UserLesserDtoRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserLesserDto) obj, cache);
        } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
            return io.realm.com_lannozo_model_UserInterestRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserInterest) obj, cache);
        } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
            return io.realm.com_lannozo_model_UserCompetencyRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserCompetency) obj, cache);
        } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
            return io.realm.com_lannozo_model_UserAvailabilityRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserAvailability) obj, cache);
        } else if (clazz.equals(com.lannozo.model.User.class)) {
            return io.realm.com_lannozo_model_UserRealmProxy.insertOrUpdate(realm, (com.lannozo.model.User) obj, cache);
        } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
            return io.realm.com_lannozo_model_PhoneContactsRealmProxy.insertOrUpdate(realm, (com.lannozo.model.PhoneContacts) obj, cache);
        } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
            return io.realm.com_lannozo_model_NewsTopicRealmProxy.insertOrUpdate(realm, (com.lannozo.model.NewsTopic) obj, cache);
        } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
            return io.realm.com_lannozo_model_NewsGroupRealmProxy.insertOrUpdate(realm, (com.lannozo.model.NewsGroup) obj, cache);
        } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
            return io.realm.com_lannozo_model_NewsCategoryRealmProxy.insertOrUpdate(realm, (com.lannozo.model.NewsCategory) obj, cache);
        } else if (clazz.equals(com.lannozo.model.News.class)) {
            return io.realm.com_lannozo_model_NewsRealmProxy.insertOrUpdate(realm, (com.lannozo.model.News) obj, cache);
        } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
            return io.realm.com_lannozo_model_MessageTypeRealmProxy.insertOrUpdate(realm, (com.lannozo.model.MessageType) obj, cache);
        } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
            return io.realm.com_lannozo_model_MessageAttachmentRealmProxy.insertOrUpdate(realm, (com.lannozo.model.MessageAttachment) obj, cache);
        } else if (clazz.equals(com.lannozo.model.Message.class)) {
            return io.realm.com_lannozo_model_MessageRealmProxy.insertOrUpdate(realm, (com.lannozo.model.Message) obj, cache);
        } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
            return io.realm.com_lannozo_model_GroupTagRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GroupTag) obj, cache);
        } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
            return io.realm.com_lannozo_model_GroupRequestRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GroupRequest) obj, cache);
        } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
            return io.realm.com_lannozo_model_GroupNotificationRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GroupNotification) obj, cache);
        } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
            return io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GroupMemberRequest) obj, cache);
        } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
            return io.realm.com_lannozo_model_GroupMemberRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GroupMember) obj, cache);
        } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
            return io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GroupCategoryDto) obj, cache);
        } else if (clazz.equals(com.lannozo.model.Group.class)) {
            return io.realm.com_lannozo_model_GroupRealmProxy.insertOrUpdate(realm, (com.lannozo.model.Group) obj, cache);
        } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
            return io.realm.com_lannozo_model_GlobalDataRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GlobalData) obj, cache);
        } else if (clazz.equals(com.lannozo.model.Gender.class)) {
            return io.realm.com_lannozo_model_GenderRealmProxy.insertOrUpdate(realm, (com.lannozo.model.Gender) obj, cache);
        } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
            return io.realm.com_lannozo_model_DiscussionTagRealmProxy.insertOrUpdate(realm, (com.lannozo.model.DiscussionTag) obj, cache);
        } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
            return io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.insertOrUpdate(realm, (com.lannozo.model.DiscussionNotification) obj, cache);
        } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
            return io.realm.com_lannozo_model_DiscussionRealmProxy.insertOrUpdate(realm, (com.lannozo.model.Discussion) obj, cache);
        } else if (clazz.equals(com.lannozo.model.Country.class)) {
            return io.realm.com_lannozo_model_CountryRealmProxy.insertOrUpdate(realm, (com.lannozo.model.Country) obj, cache);
        } else if (clazz.equals(com.lannozo.model.Contact.class)) {
            return io.realm.com_lannozo_model_ContactRealmProxy.insertOrUpdate(realm, (com.lannozo.model.Contact) obj, cache);
        } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
            return io.realm.com_lannozo_model_AccessTokenRealmProxy.insertOrUpdate(realm, (com.lannozo.model.AccessToken) obj, cache);
        } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
            // Like every branch, the dtos branch passes the caller's cache on without copying it,
            // so the proxy works on the caller's own map instance.
            return io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.insertOrUpdate(realm, (com.lannozo.dtos.PhoneContactDto) obj, cache);
        } else {
            // No checkClass precedes this chain, so an unlisted class is rejected only at this
            // point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same two-stage routing as the collection insert.
     * The first element picks the proxy and is handled alone, and the rest go through the iterator
     * to that proxy's insertOrUpdate.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The shared iterator is advanced once below, and the proxy's iterator form continues from
        // where that leaves it.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A fresh cache is created for each call, sized to the collection. It is shared by both
        // stages and never returned to the caller.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // On an empty collection the method returns at once, without calling any proxy.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Worked case: if the first element is a managed News proxy, clazz becomes News. Every
            // remaining element is then passed to the News proxy's iterator form, whatever its own
            // class.
            if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
                io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserSubSpecialty) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
                io.realm.com_lannozo_model_UserStatusRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserStatus) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
                io.realm.com_lannozo_model_UserSpecialtyRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserSpecialty) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
                io.realm.com_lannozo_model_UserProfessionRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserProfession) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
                io.realm.com_lannozo_model_UserLesserDtoRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserLesserDto) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
                io.realm.com_lannozo_model_UserInterestRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserInterest) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
                io.realm.com_lannozo_model_UserCompetencyRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserCompetency) object, cache);
            } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
                io.realm.com_lannozo_model_UserAvailabilityRealmProxy.insertOrUpdate(realm, (com.lannozo.model.UserAvailability) object, cache);
            } else if (clazz.equals(com.lannozo.model.User.class)) {
                io.realm.com_lannozo_model_UserRealmProxy.insertOrUpdate(realm, (com.lannozo.model.User) object, cache);
            } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
                io.realm.com_lannozo_model_PhoneContactsRealmProxy.insertOrUpdate(realm, (com.lannozo.model.PhoneContacts) object, cache);
            } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
                io.realm.com_lannozo_model_NewsTopicRealmProxy.insertOrUpdate(realm, (com.lannozo.model.NewsTopic) object, cache);
            } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
                io.realm.com_lannozo_model_NewsGroupRealmProxy.insertOrUpdate(realm, (com.lannozo.model.NewsGroup) object, cache);
            } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
                io.realm.com_lannozo_model_NewsCategoryRealmProxy.insertOrUpdate(realm, (com.lannozo.model.NewsCategory) object, cache);
            } else if (clazz.equals(com.lannozo.model.News.class)) {
                io.realm.com_lannozo_model_NewsRealmProxy.insertOrUpdate(realm, (com.lannozo.model.News) object, cache);
            } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
                io.realm.com_lannozo_model_MessageTypeRealmProxy.insertOrUpdate(realm, (com.lannozo.model.MessageType) object, cache);
            } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
                io.realm.com_lannozo_model_MessageAttachmentRealmProxy.insertOrUpdate(realm, (com.lannozo.model.MessageAttachment) object, cache);
            } else if (clazz.equals(com.lannozo.model.Message.class)) {
                io.realm.com_lannozo_model_MessageRealmProxy.insertOrUpdate(realm, (com.lannozo.model.Message) object, cache);
            } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
                io.realm.com_lannozo_model_GroupTagRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GroupTag) object, cache);
            } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
                io.realm.com_lannozo_model_GroupRequestRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GroupRequest) object, cache);
            } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
                io.realm.com_lannozo_model_GroupNotificationRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GroupNotification) object, cache);
            } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
                io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GroupMemberRequest) object, cache);
            } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
                io.realm.com_lannozo_model_GroupMemberRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GroupMember) object, cache);
            } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
                io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GroupCategoryDto) object, cache);
            } else if (clazz.equals(com.lannozo.model.Group.class)) {
                io.realm.com_lannozo_model_GroupRealmProxy.insertOrUpdate(realm, (com.lannozo.model.Group) object, cache);
            } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
                io.realm.com_lannozo_model_GlobalDataRealmProxy.insertOrUpdate(realm, (com.lannozo.model.GlobalData) object, cache);
            } else if (clazz.equals(com.lannozo.model.Gender.class)) {
                io.realm.com_lannozo_model_GenderRealmProxy.insertOrUpdate(realm, (com.lannozo.model.Gender) object, cache);
            } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
                io.realm.com_lannozo_model_DiscussionTagRealmProxy.insertOrUpdate(realm, (com.lannozo.model.DiscussionTag) object, cache);
            } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
                io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.insertOrUpdate(realm, (com.lannozo.model.DiscussionNotification) object, cache);
            } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
                io.realm.com_lannozo_model_DiscussionRealmProxy.insertOrUpdate(realm, (com.lannozo.model.Discussion) object, cache);
            } else if (clazz.equals(com.lannozo.model.Country.class)) {
                io.realm.com_lannozo_model_CountryRealmProxy.insertOrUpdate(realm, (com.lannozo.model.Country) object, cache);
            } else if (clazz.equals(com.lannozo.model.Contact.class)) {
                io.realm.com_lannozo_model_ContactRealmProxy.insertOrUpdate(realm, (com.lannozo.model.Contact) object, cache);
            } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
                io.realm.com_lannozo_model_AccessTokenRealmProxy.insertOrUpdate(realm, (com.lannozo.model.AccessToken) object, cache);
            } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
                io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.insertOrUpdate(realm, (com.lannozo.dtos.PhoneContactDto) object, cache);
            } else {
                // Thrown before any element has been written, because this chain selects the very
                // first call.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here. Otherwise the iterator, already past the first
            // element, goes to the proxy selected by the identical chain below.
            if (iterator.hasNext()) {
                if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
                    io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
                    io.realm.com_lannozo_model_UserStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
                    io.realm.com_lannozo_model_UserSpecialtyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
                    io.realm.com_lannozo_model_UserProfessionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
                    io.realm.com_lannozo_model_UserLesserDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
                    io.realm.com_lannozo_model_UserInterestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
                    io.realm.com_lannozo_model_UserCompetencyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
                    io.realm.com_lannozo_model_UserAvailabilityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.User.class)) {
                    io.realm.com_lannozo_model_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
                    io.realm.com_lannozo_model_PhoneContactsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
                    io.realm.com_lannozo_model_NewsTopicRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
                    io.realm.com_lannozo_model_NewsGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
                    io.realm.com_lannozo_model_NewsCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.News.class)) {
                    io.realm.com_lannozo_model_NewsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
                    io.realm.com_lannozo_model_MessageTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
                    io.realm.com_lannozo_model_MessageAttachmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.Message.class)) {
                    io.realm.com_lannozo_model_MessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
                    io.realm.com_lannozo_model_GroupTagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
                    io.realm.com_lannozo_model_GroupRequestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
                    io.realm.com_lannozo_model_GroupNotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
                    io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
                    io.realm.com_lannozo_model_GroupMemberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
                    io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.Group.class)) {
                    io.realm.com_lannozo_model_GroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
                    io.realm.com_lannozo_model_GlobalDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.Gender.class)) {
                    io.realm.com_lannozo_model_GenderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
                    io.realm.com_lannozo_model_DiscussionTagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
                    io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
                    io.realm.com_lannozo_model_DiscussionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.Country.class)) {
                    io.realm.com_lannozo_model_CountryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.Contact.class)) {
                    io.realm.com_lannozo_model_ContactRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
                    io.realm.com_lannozo_model_AccessTokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
                    // The last branch. The cache given to the iterator form is the same one the
                    // first element's call already used.
                    io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Mirrors the first chain's else; clazz is unchanged between the two chains.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds an object of clazz from a JSONObject by calling the matching proxy's
     * createOrUpdateUsingJsonObject with the update flag passed through. Any JSONException from
     * the proxy propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike the object-based methods, here the class is given by the caller, so it is
        // validated with checkClass before the chain.
        checkClass(clazz);

        // The proxy's result is cast with clazz.cast, which checks it against the requested type
        // at run time.
        if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserSpecialtyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserProfessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserLesserDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserInterestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserCompetencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserAvailabilityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.User.class)) {
            // Worked case: User.class sends the JSON to com_lannozo_model_UserRealmProxy, and the
            // result comes back typed as User.
            return clazz.cast(io.realm.com_lannozo_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
            return clazz.cast(io.realm.com_lannozo_model_PhoneContactsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsTopicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.News.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
            return clazz.cast(io.realm.com_lannozo_model_MessageTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
            return clazz.cast(io.realm.com_lannozo_model_MessageAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.Message.class)) {
            return clazz.cast(io.realm.com_lannozo_model_MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupMemberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.Group.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GlobalDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.Gender.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GenderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
            return clazz.cast(io.realm.com_lannozo_model_DiscussionTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
            return clazz.cast(io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
            return clazz.cast(io.realm.com_lannozo_model_DiscussionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.Country.class)) {
            return clazz.cast(io.realm.com_lannozo_model_CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.Contact.class)) {
            return clazz.cast(io.realm.com_lannozo_model_ContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
            return clazz.cast(io.realm.com_lannozo_model_AccessTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
            return clazz.cast(io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached when clazz passes checkClass but is not listed. This happens before the JSON
            // is handed to any proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Stream form of JSON import. The reader is handed to the matching proxy's
     * createUsingJsonStream; there is no update flag here, and any IOException propagates to the
     * caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // clazz is checked before any branch, so a rejected class fails before the reader reaches
        // any proxy.
        checkClass(clazz);

        // Exact equals on the requested class. Passing a proxy class instead of the model class
        // matches no branch.
        if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserSpecialtyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserProfessionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserLesserDtoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserInterestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserCompetencyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserAvailabilityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.User.class)) {
            // Worked case: User.class hands the reader to com_lannozo_model_UserRealmProxy, and
            // the result is cast to User.
            return clazz.cast(io.realm.com_lannozo_model_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
            return clazz.cast(io.realm.com_lannozo_model_PhoneContactsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsTopicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.News.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
            return clazz.cast(io.realm.com_lannozo_model_MessageTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
            return clazz.cast(io.realm.com_lannozo_model_MessageAttachmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.Message.class)) {
            return clazz.cast(io.realm.com_lannozo_model_MessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupTagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupNotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupMemberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.Group.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GlobalDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.Gender.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GenderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
            return clazz.cast(io.realm.com_lannozo_model_DiscussionTagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
            return clazz.cast(io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
            return clazz.cast(io.realm.com_lannozo_model_DiscussionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.Country.class)) {
            return clazz.cast(io.realm.com_lannozo_model_CountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.Contact.class)) {
            return clazz.cast(io.realm.com_lannozo_model_ContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
            return clazz.cast(io.realm.com_lannozo_model_AccessTokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
            return clazz.cast(io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown before the reader is passed on, so this method reads nothing from the reader
            // for an unlisted class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a copy of realmObject by calling its proxy's createDetachedCopy with 0 as the
     * current depth, plus the caller's maxDepth and cache.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The class is always taken from realmObject's superclass, with no RealmObjectProxy check,
        // so realmObject must be a proxy instance. A managed Group arrives as
        // com_lannozo_model_GroupRealmProxy and maps to Group. A plain unmanaged Group yields
        // whatever Group itself extends rather than Group, so the Group branch is not taken.
        if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
            // The same 0 starting depth is passed in every branch, next to the unchanged maxDepth,
            // so the caller controls only the limit, never the starting point.
            return clazz.cast(io.realm.com_lannozo_model_UserSubSpecialtyRealmProxy.createDetachedCopy((com.lannozo.model.UserSubSpecialty) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserStatusRealmProxy.createDetachedCopy((com.lannozo.model.UserStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserSpecialtyRealmProxy.createDetachedCopy((com.lannozo.model.UserSpecialty) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserProfessionRealmProxy.createDetachedCopy((com.lannozo.model.UserProfession) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserLesserDtoRealmProxy.createDetachedCopy((com.lannozo.model.UserLesserDto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserInterestRealmProxy.createDetachedCopy((com.lannozo.model.UserInterest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserCompetencyRealmProxy.createDetachedCopy((com.lannozo.model.UserCompetency) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserAvailabilityRealmProxy.createDetachedCopy((com.lannozo.model.UserAvailability) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.User.class)) {
            return clazz.cast(io.realm.com_lannozo_model_UserRealmProxy.createDetachedCopy((com.lannozo.model.User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
            return clazz.cast(io.realm.com_lannozo_model_PhoneContactsRealmProxy.createDetachedCopy((com.lannozo.model.PhoneContacts) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsTopicRealmProxy.createDetachedCopy((com.lannozo.model.NewsTopic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsGroupRealmProxy.createDetachedCopy((com.lannozo.model.NewsGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsCategoryRealmProxy.createDetachedCopy((com.lannozo.model.NewsCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.News.class)) {
            return clazz.cast(io.realm.com_lannozo_model_NewsRealmProxy.createDetachedCopy((com.lannozo.model.News) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
            return clazz.cast(io.realm.com_lannozo_model_MessageTypeRealmProxy.createDetachedCopy((com.lannozo.model.MessageType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
            return clazz.cast(io.realm.com_lannozo_model_MessageAttachmentRealmProxy.createDetachedCopy((com.lannozo.model.MessageAttachment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.Message.class)) {
            return clazz.cast(io.realm.com_lannozo_model_MessageRealmProxy.createDetachedCopy((com.lannozo.model.Message) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupTagRealmProxy.createDetachedCopy((com.lannozo.model.GroupTag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupRequestRealmProxy.createDetachedCopy((com.lannozo.model.GroupRequest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupNotificationRealmProxy.createDetachedCopy((com.lannozo.model.GroupNotification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupMemberRequestRealmProxy.createDetachedCopy((com.lannozo.model.GroupMemberRequest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupMemberRealmProxy.createDetachedCopy((com.lannozo.model.GroupMember) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GroupCategoryDtoRealmProxy.createDetachedCopy((com.lannozo.model.GroupCategoryDto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.Group.class)) {
            // Worked case: a managed Group proxy has superclass Group, is cast to Group for the
            // call, and the copy is cast back to Group with clazz.
            return clazz.cast(io.realm.com_lannozo_model_GroupRealmProxy.createDetachedCopy((com.lannozo.model.Group) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GlobalDataRealmProxy.createDetachedCopy((com.lannozo.model.GlobalData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.Gender.class)) {
            return clazz.cast(io.realm.com_lannozo_model_GenderRealmProxy.createDetachedCopy((com.lannozo.model.Gender) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
            return clazz.cast(io.realm.com_lannozo_model_DiscussionTagRealmProxy.createDetachedCopy((com.lannozo.model.DiscussionTag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
            return clazz.cast(io.realm.com_lannozo_model_DiscussionNotificationRealmProxy.createDetachedCopy((com.lannozo.model.DiscussionNotification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
            return clazz.cast(io.realm.com_lannozo_model_DiscussionRealmProxy.createDetachedCopy((com.lannozo.model.Discussion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.Country.class)) {
            return clazz.cast(io.realm.com_lannozo_model_CountryRealmProxy.createDetachedCopy((com.lannozo.model.Country) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.Contact.class)) {
            return clazz.cast(io.realm.com_lannozo_model_ContactRealmProxy.createDetachedCopy((com.lannozo.model.Contact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
            return clazz.cast(io.realm.com_lannozo_model_AccessTokenRealmProxy.createDetachedCopy((com.lannozo.model.AccessToken) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
            return clazz.cast(io.realm.com_lannozo_dtos_PhoneContactDtoRealmProxy.createDetachedCopy((com.lannozo.dtos.PhoneContactDto) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when realmObject's superclass is not one of the listed models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a model is embedded, and every listed class answers false. It does not call
     * checkClass and, unlike hasPrimaryKeyImpl, it throws for an unlisted class instead of
     * answering false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Exact equals: a proxy class such as com_lannozo_model_NewsRealmProxy.class matches no
        // branch and throws here, even though hasPrimaryKeyImpl answers true for it.
        if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
            // Each branch returns false, so for a listed class the result depends only on being
            // listed.
            return false;
        } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.User.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.News.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.Message.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.Group.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.Gender.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.Country.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.Contact.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
            return false;
        } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
            // The dtos class answers false like every model-package class.
            return false;
        } else {
            // An unlisted class gets the missing-proxy exception rather than a false answer.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every path through this method throws. A listed class gets the not-embedded exception, and
     * anything else gets the missing-proxy one. This agrees with isEmbedded, which answers false
     * for every listed class.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings({"unchecked", "UnusedParameters"})
        Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // clazz is managedObject's superclass, with no proxy check, so managedObject must be a
        // proxy. For example, a managed Group maps to Group and throws the not-embedded exception
        // naming com.lannozo.model.Group.
        if (clazz.equals(com.lannozo.model.UserSubSpecialty.class)) {
            // The message argument is the fully qualified name, unlike the bare names from
            // getSimpleClassNameImpl. It is a string literal, so renaming or moving the class
            // means updating it by hand.
            throw getNotEmbeddedClassException("com.lannozo.model.UserSubSpecialty");
        } else if (clazz.equals(com.lannozo.model.UserStatus.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.UserStatus");
        } else if (clazz.equals(com.lannozo.model.UserSpecialty.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.UserSpecialty");
        } else if (clazz.equals(com.lannozo.model.UserProfession.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.UserProfession");
        } else if (clazz.equals(com.lannozo.model.UserLesserDto.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.UserLesserDto");
        } else if (clazz.equals(com.lannozo.model.UserInterest.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.UserInterest");
        } else if (clazz.equals(com.lannozo.model.UserCompetency.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.UserCompetency");
        } else if (clazz.equals(com.lannozo.model.UserAvailability.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.UserAvailability");
        } else if (clazz.equals(com.lannozo.model.User.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.User");
        } else if (clazz.equals(com.lannozo.model.PhoneContacts.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.PhoneContacts");
        } else if (clazz.equals(com.lannozo.model.NewsTopic.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.NewsTopic");
        } else if (clazz.equals(com.lannozo.model.NewsGroup.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.NewsGroup");
        } else if (clazz.equals(com.lannozo.model.NewsCategory.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.NewsCategory");
        } else if (clazz.equals(com.lannozo.model.News.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.News");
        } else if (clazz.equals(com.lannozo.model.MessageType.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.MessageType");
        } else if (clazz.equals(com.lannozo.model.MessageAttachment.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.MessageAttachment");
        } else if (clazz.equals(com.lannozo.model.Message.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.Message");
        } else if (clazz.equals(com.lannozo.model.GroupTag.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.GroupTag");
        } else if (clazz.equals(com.lannozo.model.GroupRequest.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.GroupRequest");
        } else if (clazz.equals(com.lannozo.model.GroupNotification.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.GroupNotification");
        } else if (clazz.equals(com.lannozo.model.GroupMemberRequest.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.GroupMemberRequest");
        } else if (clazz.equals(com.lannozo.model.GroupMember.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.GroupMember");
        } else if (clazz.equals(com.lannozo.model.GroupCategoryDto.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.GroupCategoryDto");
        } else if (clazz.equals(com.lannozo.model.Group.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.Group");
        } else if (clazz.equals(com.lannozo.model.GlobalData.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.GlobalData");
        } else if (clazz.equals(com.lannozo.model.Gender.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.Gender");
        } else if (clazz.equals(com.lannozo.model.DiscussionTag.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.DiscussionTag");
        } else if (clazz.equals(com.lannozo.model.DiscussionNotification.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.DiscussionNotification");
        } else if (clazz.equals(com.lannozo.model.Discussion.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.Discussion");
        } else if (clazz.equals(com.lannozo.model.Country.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.Country");
        } else if (clazz.equals(com.lannozo.model.Contact.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.Contact");
        } else if (clazz.equals(com.lannozo.model.AccessToken.class)) {
            throw getNotEmbeddedClassException("com.lannozo.model.AccessToken");
        } else if (clazz.equals(com.lannozo.dtos.PhoneContactDto.class)) {
            // The dtos class is named with its own package, com.lannozo.dtos, in this literal.
            throw getNotEmbeddedClassException("com.lannozo.dtos.PhoneContactDto");
        } else {
            // Reached only when managedObject's superclass is not a listed model.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true, independent of any argument or state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
