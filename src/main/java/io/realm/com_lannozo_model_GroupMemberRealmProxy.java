/*
 * Maps the GroupMember model onto rows of the "GroupMember" table of a Realm database.
 * GroupMemberColumnInfo resolves each of the ten fields to a column key, the realmGet$/realmSet$
 * pairs read and write the bound row through proxyState, and the static helpers create, copy,
 * update, insert, detach and JSON-import objects. A managed proxy is bound by first filling the
 * thread-local BaseRealm.objectContext and then calling the constructor; during construction,
 * realm$injectObjectContext captures the realm, row and keys before the caller clears the context.
 * idRef is the primary key for every lookup, null included, and the single user link is handed to
 * the User proxy with the same cache map, which stops repeated copies and breaks cycles.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannozo.model.GroupMember;
import com.lannozo.model.User;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for GroupMember once an object is managed: each accessor override goes to the database
 * row held in proxyState instead of to a value of its own. The static methods are the entry points
 * through which the rest of Realm handles this type.
 */
public class com_lannozo_model_GroupMemberRealmProxy extends GroupMember
    implements RealmObjectProxy, com_lannozo_model_GroupMemberRealmProxyInterface {

    /**
     * Column keys for the ten persisted fields, resolved by field name against the "GroupMember"
     * schema entry; the 10 given to the base constructor is that field count. Every accessor and
     * static helper takes its keys from an instance of this class, so a field added to the model
     * needs a key here, a line in copy and a property in the schema builder below.
     */
    static final class GroupMemberColumnInfo extends ColumnInfo {
        long idColKey;
        long idRefColKey;
        long groupIdColKey;
        long groupIdRefColKey;
        long requestIdColKey;
        long userColKey;
        long privateKeyColKey;
        long keyReceivedColKey;
        long isOwnerColKey;
        long sendStatusColKey;

        /**
         * Reads each key from the live schema through addColumnDetails, with identical Java and
         * column names. The results are the keys the rest of the class passes to Row and Table
         * calls.
         */
        GroupMemberColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GroupMember");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.idRefColKey = addColumnDetails("idRef", "idRef", objectSchemaInfo);
            this.groupIdColKey = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.groupIdRefColKey = addColumnDetails("groupIdRef", "groupIdRef", objectSchemaInfo);
            this.requestIdColKey = addColumnDetails("requestId", "requestId", objectSchemaInfo);
            this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
            this.privateKeyColKey = addColumnDetails("privateKey", "privateKey", objectSchemaInfo);
            this.keyReceivedColKey = addColumnDetails("keyReceived", "keyReceived", objectSchemaInfo);
            this.isOwnerColKey = addColumnDetails("isOwner", "isOwner", objectSchemaInfo);
            this.sendStatusColKey = addColumnDetails("sendStatus", "sendStatus", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state with the requested mutability,
         * then copy(src, this) fills in the ten keys of this subclass.
         */
        GroupMemberColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance through the copy constructor, so the caller gets the same key
         * values without sharing this object.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GroupMemberColumnInfo(this, mutable);
        }

        /**
         * Copies every key from src to dst; both must be GroupMemberColumnInfo or the casts throw
         * ClassCastException. A key left out of this list keeps its zero default in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GroupMemberColumnInfo src = (GroupMemberColumnInfo) rawSrc;
            final GroupMemberColumnInfo dst = (GroupMemberColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.idRefColKey = src.idRefColKey;
            dst.groupIdColKey = src.groupIdColKey;
            dst.groupIdRefColKey = src.groupIdRefColKey;
            dst.requestIdColKey = src.requestIdColKey;
            dst.userColKey = src.userColKey;
            dst.privateKeyColKey = src.privateKeyColKey;
            dst.keyReceivedColKey = src.keyReceivedColKey;
            dst.isOwnerColKey = src.isOwnerColKey;
            dst.sendStatusColKey = src.sendStatusColKey;
        }
    }

    /**
     * Given as the first argument to every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them, so an accessor called on a proxy that was never bound throws NullPointerException.
     */
    private GroupMemberColumnInfo columnInfo;
    private ProxyState<GroupMember> proxyState;

    /**
     * Each caller in this file fills the thread-local object context before calling this
     * constructor, and proxyState must already be set when the body runs or this line throws
     * NullPointerException. Until this call isUnderConstruction is true, so setter calls made
     * while constructing take the construction branch of each setter; after it they write straight
     * to the row.
     */
    com_lannozo_model_GroupMemberRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to what the caller left in BaseRealm.objectContext: the column keys, the
     * realm, the row, whether construction-time writes are kept, and which fields to skip. The
     * early return makes a second call do nothing, so the first binding is never replaced. Callers
     * clear the context right after construction, so it must be read here and not later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GroupMemberColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GroupMember>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks first that the Realm is still usable (checkIfValid throws if it is closed or used
     * from another thread). A null column then gives null, and any other value is boxed from the
     * stored long, so a row holding 42 reads as Long 42.
     */
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * During construction the value is written only if the context accepted default values, and
     * then through the Table with the row's object key and a final true, which is the
     * default-value form of the write. Every caller in this file passes false for acceptance, so
     * their construction-time writes are dropped. After construction the write goes to the row,
     * and null clears the column.
     */
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    /**
     * Same null handling as realmGet$id, read from the idRef column, which the schema below marks
     * as the primary key.
     */
    @SuppressWarnings("cast")
    public Long realmGet$idRef() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idRefColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idRefColKey);
    }

    /**
     * Construction-time values are dropped even when defaults are accepted, because the row is
     * created with its key already in place (createObjectInternal or createRowWithPrimaryKey). On
     * a constructed proxy any call, even one repeating the current value, throws RealmException
     * after the validity check. createDetachedCopy can still call this setter because its target
     * is a plain GroupMember, not this proxy.
     */
    public void realmSet$idRef(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // This is the primary key and cannot be changed after the object is in Realm.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'idRef' cannot be changed after object was created.");
    }

    /**
     * Nullable Long read from groupId, with the same null-to-null mapping as id.
     */
    @SuppressWarnings("cast")
    public Long realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.groupIdColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.groupIdColKey);
    }

    /**
     * Same two-branch write as realmSet$id, aimed at the groupId column.
     */
    public void realmSet$groupId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.groupIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.groupIdColKey, value);
        }
    }

    /**
     * Nullable Long read from groupIdRef; nothing here links it to another table, so it is a plain
     * integer column.
     */
    @SuppressWarnings("cast")
    public Long realmGet$groupIdRef() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.groupIdRefColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.groupIdRefColKey);
    }

    /**
     * Same two-branch write as realmSet$id, aimed at the groupIdRef column.
     */
    public void realmSet$groupIdRef(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIdRefColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.groupIdRefColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIdRefColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.groupIdRefColKey, value);
        }
    }

    /**
     * Returns the string column as getString gives it, with no separate isNull test, unlike the
     * boxed numeric getters; the cast changes nothing.
     */
    @SuppressWarnings("cast")
    public String realmGet$requestId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.requestIdColKey);
    }

    /**
     * Same two-branch write as realmSet$id, using setString for non-null values.
     */
    public void realmSet$requestId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requestIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.requestIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.requestIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.requestIdColKey, value);
        }
    }

    /**
     * A null link gives null. Otherwise realm.get wraps the linked object key in a User proxy,
     * passing false and an empty exclude list so that no default values are written while that
     * proxy is built.
     */
    public User realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.userColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction nothing is written when defaults are refused or "user" is in the exclude
     * list; createOrUpdateUsingJsonObject puts "user" there when its JSON has that key, so only
     * the JSON's own value reaches the link. An unmanaged User is first copied in with
     * copyToRealmOrUpdate, because linking needs the target's object key from its proxy state.
     */
    public void realmSet$user(User value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("user")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.userColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.userColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction no copy is made: value must already be a managed proxy, since the
        // cast to RealmObjectProxy and its proxy state supply the object key. Null only clears the
        // link; the User row itself is left alone.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.userColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads the binary column as a byte array with no separate null test, like realmGet$requestId.
     */
    @SuppressWarnings("cast")
    public byte[] realmGet$privateKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.privateKeyColKey);
    }

    /**
     * Same two-branch write as realmSet$id, using the byte-array setters for non-null values.
     */
    public void realmSet$privateKey(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privateKeyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBinaryByteArray(columnInfo.privateKeyColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privateKeyColKey);
        } else {
            proxyState.getRow$realm().setBinaryByteArray(columnInfo.privateKeyColKey, value);
        }
    }

    /**
     * Nullable Boolean: a null column gives null instead of false, so callers must tell "unset"
     * apart from false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$keyReceived() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.keyReceivedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.keyReceivedColKey);
    }

    /**
     * Same two-branch write as realmSet$id, using setBoolean for non-null values.
     */
    public void realmSet$keyReceived(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyReceivedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.keyReceivedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyReceivedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.keyReceivedColKey, value);
        }
    }

    /**
     * Nullable Boolean read from isOwner, with the same null handling as keyReceived.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isOwner() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isOwnerColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOwnerColKey);
    }

    /**
     * Same two-branch write as realmSet$keyReceived, aimed at the isOwner column.
     */
    public void realmSet$isOwner(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isOwnerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isOwnerColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isOwnerColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isOwnerColKey, value);
        }
    }

    /**
     * The column is an integer column holding a long, narrowed to int here: a stored 5 reads as 5,
     * but a stored 4294967301 (2^32 + 5) also reads as 5, because the cast keeps only the low 32
     * bits.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$sendStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sendStatusColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.sendStatusColKey);
    }

    /**
     * Widened with longValue before storing, so any Integer fits the column; null clears it as in
     * the other setters.
     */
    public void realmSet$sendStatus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sendStatusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.sendStatusColKey, row.getObjectKey(), value.longValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sendStatusColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.sendStatusColKey, value.longValue());
        }
    }

    /**
     * Describes the table this proxy expects: class "GroupMember", false for embedded, and room
     * for 10 persisted and 0 computed properties. In each addPersistedProperty call the three
     * booleans are primary key, indexed and required, so idRef is the only primary key, nothing is
     * indexed, and every column accepts null, which matches the boxed field types. user is
     * declared as a link to the "User" class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS,
                "GroupMember", false, 10, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "idRef", io.realm.RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "groupId", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "groupIdRef", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "requestId", io.realm.RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "user", io.realm.RealmFieldType.OBJECT, "User");
        builder.addPersistedProperty(NO_ALIAS, "privateKey", io.realm.RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "keyReceived", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "isOwner", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "sendStatus", io.realm.RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class load; all callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh set of column keys from the given schema on every call; nothing is cached
     * here.
     */
    public static GroupMemberColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GroupMemberColumnInfo(schemaInfo);
    }

    /**
     * Same name as the class in the schema builder and in ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "GroupMember";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GroupMember";
    }

    /**
     * Builds or updates one managed GroupMember from a JSONObject, writing inside the caller's
     * write transaction. With update true the row is first looked up by idRef and, if found,
     * wrapped without creating anything; otherwise a new row is created with the idRef value.
     * After that only keys present in the JSON are written: an absent key leaves the column as it
     * was, and a JSON null sets it to null.
     */
    @SuppressWarnings("cast")
    public static GroupMember createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com_lannozo_model_GroupMemberRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(GroupMember.class);
            long pkColumnKey = ((GroupMemberColumnInfo) realm.getSchema().getColumnInfo(GroupMember.class)).idRefColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so with update true and no
            // idRef in the JSON the search is for a row whose key is null. If such a row exists it
            // is updated, and only when none exists does the missing key lead to the exception
            // below.
            if (json.isNull("idRef")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("idRef"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is bound to the found row through the thread-local context with
                // defaults refused and nothing excluded. The finally clears the context even if
                // construction throws, so no later proxy on this thread picks up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(GroupMember.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_lannozo_model_GroupMemberRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. "user" is excluded from the new row when
        // the JSON has that key, so only the JSON's value is linked below.
        if (obj == null) {
            if (json.has("user")) {
                excludeFields.add("user");
            }
            if (json.has("idRef")) {
                if (json.isNull("idRef")) {
                    obj = (io.realm.com_lannozo_model_GroupMemberRealmProxy) realm.createObjectInternal(GroupMember.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_lannozo_model_GroupMemberRealmProxy) realm.createObjectInternal(GroupMember.class, json.getLong("idRef"), true, excludeFields);
                }
            } else {
                // The missing-key check comes after any update lookup, so it only fires when a new
                // row would have to be created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idRef'.");
            }
        }

        // From here the setters run on a constructed proxy, so each one writes straight to the
        // row. A getLong, getBoolean or getInt on a JSON value of the wrong type throws
        // JSONException, and the fields before the failing one have already been written in the
        // transaction.
        final com_lannozo_model_GroupMemberRealmProxyInterface objProxy = (com_lannozo_model_GroupMemberRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                objProxy.realmSet$groupId(null);
            } else {
                objProxy.realmSet$groupId((long) json.getLong("groupId"));
            }
        }
        if (json.has("groupIdRef")) {
            if (json.isNull("groupIdRef")) {
                objProxy.realmSet$groupIdRef(null);
            } else {
                objProxy.realmSet$groupIdRef((long) json.getLong("groupIdRef"));
            }
        }
        if (json.has("requestId")) {
            if (json.isNull("requestId")) {
                objProxy.realmSet$requestId(null);
            } else {
                objProxy.realmSet$requestId((String) json.getString("requestId"));
            }
        }
        // A nested object for user is imported recursively by the User proxy with the same update
        // flag, and the managed result it returns is what gets linked.
        if (json.has("user")) {
            if (json.isNull("user")) {
                objProxy.realmSet$user(null);
            } else {
                User userObj = com_lannozo_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                objProxy.realmSet$user(userObj);
            }
        }
        // privateKey arrives as a JSON string and is turned into bytes by JsonUtils.stringToBytes;
        // a JSON null clears the column instead.
        if (json.has("privateKey")) {
            if (json.isNull("privateKey")) {
                objProxy.realmSet$privateKey(null);
            } else {
                objProxy.realmSet$privateKey(JsonUtils.stringToBytes(json.getString("privateKey")));
            }
        }
        if (json.has("keyReceived")) {
            if (json.isNull("keyReceived")) {
                objProxy.realmSet$keyReceived(null);
            } else {
                objProxy.realmSet$keyReceived((boolean) json.getBoolean("keyReceived"));
            }
        }
        if (json.has("isOwner")) {
            if (json.isNull("isOwner")) {
                objProxy.realmSet$isOwner(null);
            } else {
                objProxy.realmSet$isOwner((boolean) json.getBoolean("isOwner"));
            }
        }
        if (json.has("sendStatus")) {
            if (json.isNull("sendStatus")) {
                objProxy.realmSet$sendStatus(null);
            } else {
                objProxy.realmSet$sendStatus((int) json.getInt("sendStatus"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged GroupMember, then hands it to
     * copyToRealmOrUpdate, so a row that already has the same idRef is updated and any other case
     * inserts a new row. Names other than the ten known fields are skipped together with their
     * values. A JSON null is consumed with skipValue before the field is set to null.
     */
    public static GroupMember createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        GroupMember obj = new GroupMember();
        final com_lannozo_model_GroupMemberRealmProxyInterface objProxy = (com_lannozo_model_GroupMemberRealmProxyInterface) obj;
        reader.beginObject();
        // Set when the name idRef appears, whatever its value, so {"idRef": null} passes the check
        // after the loop while an object with no idRef name at all is rejected.
        boolean hasIdRef = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("idRef")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idRef((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idRef(null);
                }
                hasIdRef = true;
            } else if (name.equals("groupId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupId(null);
                }
            } else if (name.equals("groupIdRef")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupIdRef((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupIdRef(null);
                }
            } else if (name.equals("requestId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$requestId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$requestId(null);
                }
            } else if (name.equals("user")) {
                // For user the null test is the other way round, because a non-null value is a
                // whole nested object, which the User proxy's stream reader reads from the same
                // reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user(null);
                } else {
                    User userObj = com_lannozo_model_UserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$user(userObj);
                }
            } else if (name.equals("privateKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$privateKey(JsonUtils.stringToBytes(reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$privateKey(null);
                }
            } else if (name.equals("keyReceived")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$keyReceived((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$keyReceived(null);
                }
            } else if (name.equals("isOwner")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isOwner((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isOwner(null);
                }
            } else if (name.equals("sendStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sendStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sendStatus(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object has been read, so an object without idRef is
        // fully consumed before the IllegalArgumentException is thrown.
        if (!hasIdRef) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idRef'.");
        }
        // The returned object is the managed copy; obj itself stays an unmanaged instance.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy; copy uses it once the row exists. The context is
     * filled, the constructor binds to it, and clear empties it so that the next proxy built on
     * this thread cannot inherit this row.
     */
    static com_lannozo_model_GroupMemberRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GroupMember.class), false, Collections.<String>emptyList());
        io.realm.com_lannozo_model_GroupMemberRealmProxy obj = new io.realm.com_lannozo_model_GroupMemberRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed GroupMember for object by choosing between reuse, update and copy. A live
     * proxy from the same file is returned unchanged, and one from another thread is rejected with
     * IllegalArgumentException; frozen proxies skip both checks and are copied. The cache is
     * consulted next, so an object already handled in this call tree maps to the same result.
     */
    public static GroupMember copyOrUpdate(Realm realm, GroupMemberColumnInfo columnInfo, GroupMember object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path: the object is already managed here, so no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object met earlier in the same copy returns the managed object made then, which
        // keeps shared links pointing to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GroupMember) cachedRealmObject;
        }

        GroupMember realmObject = null;
        // With update true, a row whose idRef equals the object's sends the object to update(); a
        // null key matches a row with a null key. With no match, or with update false, copy()
        // creates a new row. Example: with update true and a row holding idRef 7, an object with
        // idRef 7 overwrites that row, while an object with idRef 8 and no such row gets a new
        // row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GroupMember.class);
            long pkColumnKey = columnInfo.idRefColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped and cached before update() runs, so a link that
                    // leads back to this object while updating resolves to this proxy instead of
                    // recursing.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_lannozo_model_GroupMemberRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the values of newObject through an OsObjectBuilder with the given
     * import flags; an object already in the cache returns its earlier copy instead. The user link
     * is set last, after the new proxy has been cached.
     */
    public static GroupMember copy(Realm realm, GroupMemberColumnInfo columnInfo, GroupMember newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GroupMember) cachedRealmObject;
        }

        com_lannozo_model_GroupMemberRealmProxyInterface realmObjectSource = (com_lannozo_model_GroupMemberRealmProxyInterface) newObject;

        Table table = realm.getTable(GroupMember.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // idRef goes in with the other plain values, so the row is created already holding its
        // key.
        builder.addInteger(columnInfo.idRefColKey, realmObjectSource.realmGet$idRef());
        builder.addInteger(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());
        builder.addInteger(columnInfo.groupIdRefColKey, realmObjectSource.realmGet$groupIdRef());
        builder.addString(columnInfo.requestIdColKey, realmObjectSource.realmGet$requestId());
        builder.addByteArray(columnInfo.privateKeyColKey, realmObjectSource.realmGet$privateKey());
        builder.addBoolean(columnInfo.keyReceivedColKey, realmObjectSource.realmGet$keyReceived());
        builder.addBoolean(columnInfo.isOwnerColKey, realmObjectSource.realmGet$isOwner());
        builder.addInteger(columnInfo.sendStatusColKey, realmObjectSource.realmGet$sendStatus());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the row just created; this same proxy is returned and
        // is what later cache lookups of newObject get.
        com_lannozo_model_GroupMemberRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        User userObj = realmObjectSource.realmGet$user();
        // A null user clears the link, and a User already copied in this call tree is reused from
        // the cache. Any other User is copied or updated by the User proxy with the same update
        // flag and cache, and the managed result is linked through the setter's post-construction
        // branch.
        if (userObj == null) {
            realmObjectCopy.realmSet$user(null);
        } else {
            User cachedobj = (User) cache.get(userObj);
            if (cachedobj != null) {
                realmObjectCopy.realmSet$user(cachedobj);
            } else {
                User  userCopy = com_lannozo_model_UserRealmProxy.copyOrUpdate(realm, (com_lannozo_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), userObj, update, cache, flags);
                realmObjectCopy.realmSet$user(userCopy);
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes one object into the table through the native table pointer without building proxies,
     * and returns the row's object key. An object that is already a live proxy of the same file is
     * not written at all; its own key is returned. An existing row with the same idRef is reported
     * through throwDuplicatePrimaryKeyException instead of being overwritten.
     */
    public static long insert(Realm realm, GroupMember object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GroupMember.class);
        long tableNativePtr = table.getNativePtr();
        GroupMemberColumnInfo columnInfo = (GroupMemberColumnInfo) realm.getSchema().getColumnInfo(GroupMember.class);
        long pkColumnKey = columnInfo.idRefColKey;
        Object primaryKeyValue = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef();
        long rowIndex = Table.NO_MATCH;
        // nativeFindFirstNull matches a row whose key is null, so a null idRef is a key like any
        // other and can be held by one row.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new key is cached before the link is followed, so a link back to this object met
        // during the User insert can be resolved from the cache instead of inserting the object
        // again.
        cache.put(object, rowIndex);
        // Null fields are skipped rather than written as null, so on this freshly created row they
        // keep the values the row was created with.
        Long realmGet$id = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        Long realmGet$groupId = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, realmGet$groupId, false);
        }
        Long realmGet$groupIdRef = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$groupIdRef();
        if (realmGet$groupIdRef != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdRefColKey, rowIndex, realmGet$groupIdRef, false);
        }
        String realmGet$requestId = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$requestId();
        if (realmGet$requestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, rowIndex, realmGet$requestId, false);
        }

        // The User's row key comes from the cache when it was inserted earlier in this call, and
        // otherwise from a recursive User insert; the link is then written with that key.
        User userObj = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = com_lannozo_model_UserRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
        }
        byte[] realmGet$privateKey = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$privateKey();
        if (realmGet$privateKey != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.privateKeyColKey, rowIndex, realmGet$privateKey, false);
        }
        Boolean realmGet$keyReceived = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$keyReceived();
        if (realmGet$keyReceived != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.keyReceivedColKey, rowIndex, realmGet$keyReceived, false);
        }
        Boolean realmGet$isOwner = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$isOwner();
        if (realmGet$isOwner != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOwnerColKey, rowIndex, realmGet$isOwner, false);
        }
        Integer realmGet$sendStatus = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$sendStatus();
        if (realmGet$sendStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sendStatusColKey, rowIndex, realmGet$sendStatus, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that shares one Table, native pointer and column info across all
     * objects. Objects already in the cache are skipped, and live proxies of the same file are
     * recorded under their own key and skipped. Two objects in one batch with the same idRef fail
     * on the second, because the first has already created the row the search then finds.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GroupMember.class);
        long tableNativePtr = table.getNativePtr();
        GroupMemberColumnInfo columnInfo = (GroupMemberColumnInfo) realm.getSchema().getColumnInfo(GroupMember.class);
        long pkColumnKey = columnInfo.idRefColKey;
        GroupMember object = null;
        while (objects.hasNext()) {
            object = (GroupMember) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long realmGet$id = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                }
                Long realmGet$groupId = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$groupId();
                if (realmGet$groupId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, realmGet$groupId, false);
                }
                Long realmGet$groupIdRef = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$groupIdRef();
                if (realmGet$groupIdRef != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.groupIdRefColKey, rowIndex, realmGet$groupIdRef, false);
                }
                String realmGet$requestId = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$requestId();
                if (realmGet$requestId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, rowIndex, realmGet$requestId, false);
                }

                User userObj = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = com_lannozo_model_UserRealmProxy.insert(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
                }
                byte[] realmGet$privateKey = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$privateKey();
                if (realmGet$privateKey != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.privateKeyColKey, rowIndex, realmGet$privateKey, false);
                }
                Boolean realmGet$keyReceived = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$keyReceived();
                if (realmGet$keyReceived != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.keyReceivedColKey, rowIndex, realmGet$keyReceived, false);
                }
                Boolean realmGet$isOwner = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$isOwner();
                if (realmGet$isOwner != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isOwnerColKey, rowIndex, realmGet$isOwner, false);
                }
                Integer realmGet$sendStatus = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$sendStatus();
                if (realmGet$sendStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sendStatusColKey, rowIndex, realmGet$sendStatus, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row found by idRef is reused instead of rejected, and every other column
     * is written: a null field writes null and a null user clears the link. Example: the row with
     * idRef 7 holds requestId "a", and inserting an object with idRef 7 and requestId null leaves
     * that row's requestId null, so the row ends up matching the object field for field.
     */
    public static long insertOrUpdate(Realm realm, GroupMember object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GroupMember.class);
        long tableNativePtr = table.getNativePtr();
        GroupMemberColumnInfo columnInfo = (GroupMemberColumnInfo) realm.getSchema().getColumnInfo(GroupMember.class);
        long pkColumnKey = columnInfo.idRefColKey;
        Object primaryKeyValue = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef());
        }
        cache.put(object, rowIndex);
        Long realmGet$id = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        Long realmGet$groupId = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, realmGet$groupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdColKey, rowIndex, false);
        }
        Long realmGet$groupIdRef = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$groupIdRef();
        if (realmGet$groupIdRef != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdRefColKey, rowIndex, realmGet$groupIdRef, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdRefColKey, rowIndex, false);
        }
        String realmGet$requestId = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$requestId();
        if (realmGet$requestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, rowIndex, realmGet$requestId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestIdColKey, rowIndex, false);
        }

        // The linked User goes through insertOrUpdate as well, so an existing User row can be
        // overwritten rather than rejected.
        User userObj = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = com_lannozo_model_UserRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowIndex);
        }
        byte[] realmGet$privateKey = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$privateKey();
        if (realmGet$privateKey != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.privateKeyColKey, rowIndex, realmGet$privateKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privateKeyColKey, rowIndex, false);
        }
        Boolean realmGet$keyReceived = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$keyReceived();
        if (realmGet$keyReceived != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.keyReceivedColKey, rowIndex, realmGet$keyReceived, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyReceivedColKey, rowIndex, false);
        }
        Boolean realmGet$isOwner = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$isOwner();
        if (realmGet$isOwner != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOwnerColKey, rowIndex, realmGet$isOwner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isOwnerColKey, rowIndex, false);
        }
        Integer realmGet$sendStatus = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$sendStatus();
        if (realmGet$sendStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sendStatusColKey, rowIndex, realmGet$sendStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sendStatusColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skips as the batch insert. Repeated idRef values
     * in one batch do not fail: the later object overwrites the row written for the earlier one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GroupMember.class);
        long tableNativePtr = table.getNativePtr();
        GroupMemberColumnInfo columnInfo = (GroupMemberColumnInfo) realm.getSchema().getColumnInfo(GroupMember.class);
        long pkColumnKey = columnInfo.idRefColKey;
        GroupMember object = null;
        while (objects.hasNext()) {
            object = (GroupMember) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$idRef());
                } 
                cache.put(object, rowIndex);
                Long realmGet$id = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
                }
                Long realmGet$groupId = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$groupId();
                if (realmGet$groupId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, realmGet$groupId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIdColKey, rowIndex, false);
                }
                Long realmGet$groupIdRef = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$groupIdRef();
                if (realmGet$groupIdRef != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.groupIdRefColKey, rowIndex, realmGet$groupIdRef, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIdRefColKey, rowIndex, false);
                }
                String realmGet$requestId = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$requestId();
                if (realmGet$requestId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, rowIndex, realmGet$requestId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.requestIdColKey, rowIndex, false);
                }

                User userObj = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = com_lannozo_model_UserRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowIndex);
                }
                byte[] realmGet$privateKey = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$privateKey();
                if (realmGet$privateKey != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.privateKeyColKey, rowIndex, realmGet$privateKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privateKeyColKey, rowIndex, false);
                }
                Boolean realmGet$keyReceived = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$keyReceived();
                if (realmGet$keyReceived != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.keyReceivedColKey, rowIndex, realmGet$keyReceived, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyReceivedColKey, rowIndex, false);
                }
                Boolean realmGet$isOwner = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$isOwner();
                if (realmGet$isOwner != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isOwnerColKey, rowIndex, realmGet$isOwner, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isOwnerColKey, rowIndex, false);
                }
                Integer realmGet$sendStatus = ((com_lannozo_model_GroupMemberRealmProxyInterface) object).realmGet$sendStatus();
                if (realmGet$sendStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sendStatusColKey, rowIndex, realmGet$sendStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sendStatusColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed GroupMember, following links down to maxDepth. A null
     * object, or one deeper than maxDepth, gives null. The cache maps each source object to its
     * copy and to the lowest depth it was filled at, so shared or cyclic links reuse one copy.
     * Example: with maxDepth 0 the GroupMember at depth 0 is copied, but its user, requested at
     * depth 1, comes back null.
     */
    public static GroupMember createDetachedCopy(GroupMember realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        GroupMember unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GroupMember();
            // Reference the Unmanaged object created
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupMember) cachedObject.object;
            }
            // The object was seen before only at a deeper level, where its links were cut shorter.
            // The same instance is refilled and its minDepth lowered, so anything already pointing
            // at it keeps the same object.
            unmanagedObject = (GroupMember) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        // Populate the new object
        final com_lannozo_model_GroupMemberRealmProxyInterface unmanagedCopy = (com_lannozo_model_GroupMemberRealmProxyInterface) unmanagedObject;
        final com_lannozo_model_GroupMemberRealmProxyInterface realmSource = (com_lannozo_model_GroupMemberRealmProxyInterface) realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // unmanagedCopy is a plain GroupMember, not this proxy, so setting idRef here does not
        // reach the RealmException of realmSet$idRef.
        unmanagedCopy.realmSet$idRef(realmSource.realmGet$idRef());
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        unmanagedCopy.realmSet$groupIdRef(realmSource.realmGet$groupIdRef());
        unmanagedCopy.realmSet$requestId(realmSource.realmGet$requestId());

        // Deep copy of user
        unmanagedCopy.realmSet$user(com_lannozo_model_UserRealmProxy.createDetachedCopy(realmSource.realmGet$user(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$privateKey(realmSource.realmGet$privateKey());
        unmanagedCopy.realmSet$keyReceived(realmSource.realmGet$keyReceived());
        unmanagedCopy.realmSet$isOwner(realmSource.realmGet$isOwner());
        unmanagedCopy.realmSet$sendStatus(realmSource.realmGet$sendStatus());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, nulls
     * included, and returns realmObject, the managed proxy, not the source. All values go into one
     * OsObjectBuilder and are applied by updateExistingTopLevelObject.
     */
    @SuppressWarnings("RedundantIfStatement")
    static GroupMember update(Realm realm, GroupMemberColumnInfo columnInfo, GroupMember realmObject, GroupMember newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_lannozo_model_GroupMemberRealmProxyInterface realmObjectTarget = (com_lannozo_model_GroupMemberRealmProxyInterface) realmObject;
        com_lannozo_model_GroupMemberRealmProxyInterface realmObjectSource = (com_lannozo_model_GroupMemberRealmProxyInterface) newObject;
        Table table = realm.getTable(GroupMember.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // idRef is added as well; it equals the found row's key, because copyOrUpdate located that
        // row by this value.
        builder.addInteger(columnInfo.idRefColKey, realmObjectSource.realmGet$idRef());
        builder.addInteger(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());
        builder.addInteger(columnInfo.groupIdRefColKey, realmObjectSource.realmGet$groupIdRef());
        builder.addString(columnInfo.requestIdColKey, realmObjectSource.realmGet$requestId());

        // Unlike in copy, the link goes into the builder as part of the same update. A null user
        // writes null, a cached User is reused, and any other User is copied or updated with true
        // passed for update.
        User userObj = realmObjectSource.realmGet$user();
        if (userObj == null) {
            builder.addNull(columnInfo.userColKey);
        } else {
            User cacheduser = (User) cache.get(userObj);
            if (cacheduser != null) {
                builder.addObject(columnInfo.userColKey, cacheduser);
            } else {
                builder.addObject(columnInfo.userColKey, com_lannozo_model_UserRealmProxy.copyOrUpdate(realm, (com_lannozo_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), userObj, true, cache, flags));
            }
        }

        builder.addByteArray(columnInfo.privateKeyColKey, realmObjectSource.realmGet$privateKey());
        builder.addBoolean(columnInfo.keyReceivedColKey, realmObjectSource.realmGet$keyReceived());
        builder.addBoolean(columnInfo.isOwnerColKey, realmObjectSource.realmGet$isOwner());
        builder.addInteger(columnInfo.sendStatusColKey, realmObjectSource.realmGet$sendStatus());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a proxy whose Realm or row is no longer valid, because reading
     * its fields would throw. Otherwise each field is printed as {name:value} inside "GroupMember
     * = proxy[...]". The link is shown only as "User" or "null" rather than followed, and
     * privateKey only by its length, so a 32-byte key prints as {privateKey:binary(32)}. Example
     * start: GroupMember = proxy[{id:5},{idRef:7},...
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupMember = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idRef:");
        stringBuilder.append(realmGet$idRef() != null ? realmGet$idRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupIdRef:");
        stringBuilder.append(realmGet$groupIdRef() != null ? realmGet$groupIdRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestId:");
        stringBuilder.append(realmGet$requestId() != null ? realmGet$requestId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privateKey:");
        stringBuilder.append(realmGet$privateKey() != null ? "binary(" + realmGet$privateKey().length + ")" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyReceived:");
        stringBuilder.append(realmGet$keyReceived() != null ? realmGet$keyReceived() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOwner:");
        stringBuilder.append(realmGet$isOwner() != null ? realmGet$isOwner() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendStatus:");
        stringBuilder.append(realmGet$sendStatus() != null ? realmGet$sendStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding to other proxies and helpers, which read the Realm and the row key
     * through it, as realmSet$user and copyOrUpdate do with their arguments.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the file path, the table name and the row's object key with the 17/31 scheme. The
     * last term folds the 64-bit key into 32 bits, so key 5 contributes (int)(5 ^ 0) = 5. Two
     * proxies that equals accepts share all three inputs and so hash alike. proxyState is read
     * without a null test, so this works only on a bound proxy.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, the same file path, the same
     * frozen state, the same Realm version, the same table and the same object key. So the same
     * row seen through frozen snapshots of two different versions does not compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_lannozo_model_GroupMemberRealmProxy aGroupMember = (com_lannozo_model_GroupMemberRealmProxy)o;

        final BaseRealm otherRealm = aGroupMember.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGroupMember.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        return proxyState.getRow$realm().getObjectKey() == aGroupMember.proxyState.getRow$realm().getObjectKey();

    }
}
