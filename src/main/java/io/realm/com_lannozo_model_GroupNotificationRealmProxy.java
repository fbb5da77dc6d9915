/*
 * Maps the GroupNotification model onto a Realm table with three columns: a nullable integer
 * primary key groupIdRef, a nullable integer groupId, and a list of links to
 * DiscussionNotification rows. A managed instance reads and writes its row through proxyState,
 * which realm$injectObjectContext fills from the thread-local object context. newProxyInstance,
 * copyOrUpdate and the JSON importer set that context just before they construct a proxy and clear
 * it afterwards. The static methods move data into the table along several routes: copyOrUpdate
 * picks between update and copy, the insert and insertOrUpdate methods write through native table
 * calls, two readers parse JSON, and createDetachedCopy builds unmanaged copies to a chosen depth.
 * copy, update, insert, insertOrUpdate and createDetachedCopy pass their cache map down to the
 * matching DiscussionNotification proxy method, so an object reached twice maps to one row or one
 * copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannozo.model.DiscussionNotification;
import com.lannozo.model.GroupNotification;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_lannozo_model_GroupNotificationRealmProxy extends GroupNotification
    implements RealmObjectProxy, com_lannozo_model_GroupNotificationRealmProxyInterface {

    /**
     * Holds the column keys of the three properties, resolved by name from the schema; every
     * accessor and static writer reaches a cell of the row through one of these keys.
     */
    static final class GroupNotificationColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column, also used for key lookups by copyOrUpdate, the JSON
         * importer and the insert methods.
         */
        long groupIdRefColKey;
        long groupIdColKey;
        long discussionsNotificationsColKey;

        GroupNotificationColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 is the number of columns tracked and must match the three addColumnDetails
            // calls below.
            super(3);
            // The lookup uses the internal class name, which must equal the name given in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GroupNotification");
            this.groupIdRefColKey = addColumnDetails("groupIdRef", "groupIdRef", objectSchemaInfo);
            this.groupIdColKey = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.discussionsNotificationsColKey = addColumnDetails("discussionsNotifications", "discussionsNotifications", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the given mutability; the base constructor
         * copies shared details and copy(src, this) then copies the three keys, which live only in
         * this subclass.
         */
        GroupNotificationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GroupNotificationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GroupNotificationColumnInfo src = (GroupNotificationColumnInfo) rawSrc;
            final GroupNotificationColumnInfo dst = (GroupNotificationColumnInfo) rawDst;
            dst.groupIdRefColKey = src.groupIdRefColKey;
            dst.groupIdColKey = src.groupIdColKey;
            dst.discussionsNotificationsColKey = src.discussionsNotificationsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands out the same instance
     * on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs, as does proxyState below.
     */
    private GroupNotificationColumnInfo columnInfo;
    private ProxyState<GroupNotification> proxyState;
    /**
     * Caches the list wrapper made on the first read of discussionsNotifications, so later reads
     * return the same RealmList.
     */
    private RealmList<DiscussionNotification> discussionsNotificationsRealmList;

    /**
     * setConstructionFinished ends the phase in which the setters treat writes as default values;
     * proxyState is assigned only in realm$injectObjectContext, so that method must have run
     * before this line.
     */
    com_lannozo_model_GroupNotificationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes a second call keep the first context instead of reading a
        // thread-local context that may since have been cleared.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and lives only while a proxy is being built, so its realm,
        // row, default-value flag and excluded fields are copied into proxyState here to outlast
        // the clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GroupNotificationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GroupNotification>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Long realmGet$groupIdRef() {
        // Checks the realm is still usable before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null cell is reported before getLong is called, since getLong returns a primitive long
        // and cannot express null.
        if (proxyState.getRow$realm().isNull(columnInfo.groupIdRefColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.groupIdRefColKey);
    }

    public void realmSet$groupIdRef(Long value) {
        // During construction the key has already been given to the row when it was created (see
        // createObjectInternal in the JSON importer), so the write is dropped; after construction
        // the setter always throws, even when the value equals the stored key.
        if (proxyState.isUnderConstruction()) {
            // The primary key is ignored while the object is under construction.
            return;
        } else {
            // Primary key fields are not allowed to be changed once an object is managed.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'groupIdRef' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.groupIdColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.groupIdColKey);
    }

    /**
     * Setters share one pattern: while the proxy is being built, writes are kept only if the
     * context accepts defaults; newProxyInstance and copyOrUpdate set that flag to false, so
     * values assigned during construction do not overwrite stored cells.
     */
    public void realmSet$groupId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value rather than a normal
                // change.
                row.getTable().setNull(columnInfo.groupIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.groupIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal path after construction: validate the realm, then store null or the value in the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.groupIdColKey, value);
        }
    }

    /**
     * The wrapper is a live view over the stored list, so caching it is sound: changes to the
     * stored list show through the same RealmList.
     */
    public RealmList<DiscussionNotification> realmGet$discussionsNotifications() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (discussionsNotificationsRealmList != null) {
            return discussionsNotificationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.discussionsNotificationsColKey);
            discussionsNotificationsRealmList = new RealmList<DiscussionNotification>(DiscussionNotification.class, osList, proxyState.getRealm$realm());
            return discussionsNotificationsRealmList;
        }
    }

    /**
     * Under construction the write is dropped when defaults are not accepted or when the field is
     * in the excluded set; the JSON importer excludes it when the JSON supplies the list, so the
     * JSON value is the one that ends up stored.
     */
    public void realmSet$discussionsNotifications(RealmList<DiscussionNotification> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("discussionsNotifications")) {
                return;
            }
            // An unmanaged list is rebuilt so that each unmanaged item is first copied into the
            // realm with copyToRealmOrUpdate, while null and managed items are kept as they are;
            // the result then falls through to the same write code a managed set uses.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DiscussionNotification> original = value;
                value = new RealmList<DiscussionNotification>();
                for (DiscussionNotification item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.discussionsNotificationsColKey);
        // Example of the equal-length case: passing the list returned by
        // realmGet$discussionsNotifications back in, both of size 3; clearing first would empty
        // the source as well and the loop would add nothing.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DiscussionNotification linkedObject = value.get(i);
                // checkValidObject throws if the item is not a valid managed object of this realm,
                // which the cast to RealmObjectProxy on the next line relies on.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // For differing lengths or a null value the stored list is emptied first; null then
            // leaves it empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DiscussionNotification linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * The builder is given the class name, a non-embedded flag, 3 persisted and 0 computed
     * properties; groupIdRef is marked as primary key, and neither integer is required, so both
     * accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GroupNotification", false, 3, 0);
        builder.addPersistedProperty("", "groupIdRef", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty("", "groupId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("", "discussionsNotifications", RealmFieldType.LIST, "DiscussionNotification");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema; the result is what the accessors cast
     * from the object context.
     */
    public static GroupNotificationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GroupNotificationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "GroupNotification";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GroupNotification";
    }

    /**
     * Imports one JSON object; with update true an existing row with the same key is reused,
     * otherwise a new row is created with the key from the JSON.
     */
    @SuppressWarnings("cast")
    public static GroupNotification createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Capacity 1 because at most the list field is ever excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_lannozo_model_GroupNotificationRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(GroupNotification.class);
            long pkColumnKey = ((GroupNotificationColumnInfo) realm.getSchema().getColumnInfo(GroupNotification.class)).groupIdRefColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key is looked up with findFirstNull, since a nullable key column can
            // hold one null key.
            if (json.isNull("groupIdRef")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("groupIdRef"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are turned off for a proxy over an existing row, and the context is
                    // cleared in finally so a failing constructor does not leave it set for the
                    // next proxy on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(GroupNotification.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_lannozo_model_GroupNotificationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; the key is handed to
        // createObjectInternal because the key setter drops writes during construction.
        if (obj == null) {
            if (json.has("discussionsNotifications")) {
                excludeFields.add("discussionsNotifications");
            }
            if (json.has("groupIdRef")) {
                if (json.isNull("groupIdRef")) {
                    obj = (io.realm.com_lannozo_model_GroupNotificationRealmProxy) realm.createObjectInternal(GroupNotification.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_lannozo_model_GroupNotificationRealmProxy) realm.createObjectInternal(GroupNotification.class, json.getLong("groupIdRef"), true, excludeFields);
                }
            } else {
                // A missing key is rejected, but a key present with value null is accepted and
                // stored as a null key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'groupIdRef'.");
            }
        }

        final com_lannozo_model_GroupNotificationRealmProxyInterface objProxy = (com_lannozo_model_GroupNotificationRealmProxyInterface) obj;
        // Fields absent from the JSON are left alone, so an update keeps the stored groupId; an
        // explicit null clears it.
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                objProxy.realmSet$groupId(null);
            } else {
                objProxy.realmSet$groupId((long) json.getLong("groupId"));
            }
        }
        if (json.has("discussionsNotifications")) {
            if (json.isNull("discussionsNotifications")) {
                objProxy.realmSet$discussionsNotifications(null);
            } else {
                // The stored list is cleared and then refilled in JSON order; for example a stored
                // list of 2 links and a JSON array of 1 object end as a list of 1 link, to the
                // object imported with the same update flag.
                objProxy.realmGet$discussionsNotifications().clear();
                JSONArray array = json.getJSONArray("discussionsNotifications");
                for (int i = 0; i < array.length(); i++) {
                    DiscussionNotification item = com_lannozo_model_DiscussionNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$discussionsNotifications().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads the stream into an unmanaged GroupNotification first, because the key may appear after
     * other fields, and only then copies it into the realm.
     */
    @SuppressWarnings("cast")
    public static GroupNotification createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        GroupNotification obj = new GroupNotification();
        final com_lannozo_model_GroupNotificationRealmProxyInterface objProxy = (com_lannozo_model_GroupNotificationRealmProxyInterface) obj;
        reader.beginObject();
        // Records that the key field was present, even when its value was null.
        boolean hasGroupIdRef = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("groupIdRef")) {
                // A numeric token is read with nextLong; a null token is consumed with skipValue
                // and null is stored.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupIdRef((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupIdRef(null);
                }
                hasGroupIdRef = true;
            } else if (name.equals("groupId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupId(null);
                }
            } else if (name.equals("discussionsNotifications")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discussionsNotifications(null);
                } else {
                    // A fresh unmanaged list is set, then each array element is parsed by the
                    // DiscussionNotification stream reader and appended in order until the array
                    // ends.
                    objProxy.realmSet$discussionsNotifications(new RealmList<DiscussionNotification>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DiscussionNotification item = com_lannozo_model_DiscussionNotificationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$discussionsNotifications().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped; skipValue consumes a nested object or array as a
                // whole, keeping the reader in step.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check waits until the whole object is read, since the key may come in any
        // position.
        if (!hasGroupIdRef) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'groupIdRef'.");
        }
        // copyToRealmOrUpdate writes a new row or updates the row that already has this key.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy; the context is set only around the constructor call so
     * that realm$injectObjectContext picks up this row.
     */
    static com_lannozo_model_GroupNotificationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GroupNotification.class), false, Collections.<String>emptyList());
        com_lannozo_model_GroupNotificationRealmProxy obj = new com_lannozo_model_GroupNotificationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed GroupNotification for the given object, either the object itself, a cached
     * copy, an updated existing row or a newly created row.
     */
    public static GroupNotification copyOrUpdate(Realm realm, GroupNotificationColumnInfo columnInfo, GroupNotification object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from another thread's realm is rejected; one from a realm at the
        // same path is returned unchanged. Frozen objects, and managed objects from another path,
        // skip this and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the copy already made for this object during the same operation,
        // which ends cycles through the link list.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GroupNotification) cachedRealmObject;
        }

        GroupNotification realmObject = null;
        boolean canUpdate = update;
        // With update requested the key is looked up; a null key uses findFirstNull. No match
        // turns the call into a plain copy that creates the row.
        if (canUpdate) {
            Table table = realm.getTable(GroupNotification.class);
            long pkColumnKey = columnInfo.groupIdRefColKey;
            Number value = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_lannozo_model_GroupNotificationRealmProxy();
                    // The proxy over the existing row is cached before update runs, so links back
                    // to this object inside the list resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the source object's values and returns a proxy over it.
     */
    public static GroupNotification copy(Realm realm, GroupNotificationColumnInfo columnInfo, GroupNotification newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GroupNotification) cachedRealmObject;
        }

        com_lannozo_model_GroupNotificationRealmProxyInterface realmObjectSource = (com_lannozo_model_GroupNotificationRealmProxyInterface) newObject;

        Table table = realm.getTable(GroupNotification.class);
        // OsObjectBuilder gathers the scalar values with the import flags so createNewObject can
        // make the row, key included, in one step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.groupIdRefColKey, realmObjectSource.realmGet$groupIdRef());
        builder.addInteger(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_lannozo_model_GroupNotificationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The cache key is the source object, so nested copies that link back to it find this copy
        // instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        // Finally update the underlying object with all the object/objectlist references
        RealmList<DiscussionNotification> discussionsNotificationsList = realmObjectSource.realmGet$discussionsNotifications();
        // A null source list leaves the new row's list untouched; otherwise the list is cleared
        // and filled in order, taking cached copies as they are and passing other items to the
        // DiscussionNotification copyOrUpdate with the same update flag.
        if (discussionsNotificationsList != null) {
            RealmList<DiscussionNotification> discussionsNotificationsRealmList = realmObjectCopy.realmGet$discussionsNotifications();
            discussionsNotificationsRealmList.clear();
            for (int i = 0; i < discussionsNotificationsList.size(); i++) {
                DiscussionNotification discussionsNotificationsItem = discussionsNotificationsList.get(i);
                DiscussionNotification cacheddiscussionsNotifications = (DiscussionNotification) cache.get(discussionsNotificationsItem);
                if (cacheddiscussionsNotifications != null) {
                    discussionsNotificationsRealmList.add(cacheddiscussionsNotifications);
                } else {
                    discussionsNotificationsRealmList.add(com_lannozo_model_DiscussionNotificationRealmProxy.copyOrUpdate(realm, (com_lannozo_model_DiscussionNotificationRealmProxy.DiscussionNotificationColumnInfo) realm.getSchema().getColumnInfo(DiscussionNotification.class), discussionsNotificationsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through native calls and returns its object key; a managed object already
     * in this realm is not written and its own key is returned.
     */
    public static long insert(Realm realm, GroupNotification object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GroupNotification.class);
        long tableNativePtr = table.getNativePtr();
        GroupNotificationColumnInfo columnInfo = (GroupNotificationColumnInfo) realm.getSchema().getColumnInfo(GroupNotification.class);
        long pkColumnKey = columnInfo.groupIdRefColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef();
        // A null key is looked up with nativeFindFirstNull, a non-null one with
        // nativeFindFirstInt.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef());
        } else {
            // A match means the key is taken, and throwDuplicatePrimaryKeyException throws, so the
            // code below only runs for a newly created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before its list is written, so a nested item that links back to it
        // reuses this key.
        cache.put(object, rowIndex);
        Number realmGet$groupId = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupId();
        // A null groupId is not written, since the row has just been created; the trailing false
        // marks the write as not a default.
        if (realmGet$groupId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, realmGet$groupId.longValue(), false);
        }

        RealmList<DiscussionNotification> realmGet$discussionsNotifications = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$discussionsNotifications();
        // Each list item reuses its cached key or is inserted through the DiscussionNotification
        // insert with the same cache, then appended in order.
        if (realmGet$discussionsNotifications != null) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discussionsNotificationsColKey);
            for (DiscussionNotification discussionsNotificationsItem : realmGet$discussionsNotifications) {
                Long cacheItemIndexdiscussionsNotifications = cache.get(discussionsNotificationsItem);
                if (cacheItemIndexdiscussionsNotifications == null) {
                    cacheItemIndexdiscussionsNotifications = com_lannozo_model_DiscussionNotificationRealmProxy.insert(realm, discussionsNotificationsItem, cache);
                }
                osList.addRow(cacheItemIndexdiscussionsNotifications);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: the table and column keys are fetched once, and objects already in the
     * cache are skipped, so an object repeated in the iterator is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GroupNotification.class);
        long tableNativePtr = table.getNativePtr();
        GroupNotificationColumnInfo columnInfo = (GroupNotificationColumnInfo) realm.getSchema().getColumnInfo(GroupNotification.class);
        long pkColumnKey = columnInfo.groupIdRefColKey;
        GroupNotification object = null;
        while (objects.hasNext()) {
            object = (GroupNotification) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A managed object of this realm is only recorded in the cache with its
                    // existing key.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$groupId = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupId();
                if (realmGet$groupId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, realmGet$groupId.longValue(), false);
                }

                RealmList<DiscussionNotification> realmGet$discussionsNotifications = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$discussionsNotifications();
                if (realmGet$discussionsNotifications != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discussionsNotificationsColKey);
                    for (DiscussionNotification discussionsNotificationsItem : realmGet$discussionsNotifications) {
                        Long cacheItemIndexdiscussionsNotifications = cache.get(discussionsNotificationsItem);
                        if (cacheItemIndexdiscussionsNotifications == null) {
                            cacheItemIndexdiscussionsNotifications = com_lannozo_model_DiscussionNotificationRealmProxy.insert(realm, discussionsNotificationsItem, cache);
                        }
                        osList.addRow(cacheItemIndexdiscussionsNotifications);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of raising a duplicate-key error,
     * and every column is rewritten.
     */
    public static long insertOrUpdate(Realm realm, GroupNotification object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GroupNotification.class);
        long tableNativePtr = table.getNativePtr();
        GroupNotificationColumnInfo columnInfo = (GroupNotificationColumnInfo) realm.getSchema().getColumnInfo(GroupNotification.class);
        long pkColumnKey = columnInfo.groupIdRefColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef());
        }
        cache.put(object, rowIndex);
        Number realmGet$groupId = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, realmGet$groupId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdColKey, rowIndex, false);
        }

        // The stored list is always rewritten: for example, a stored list of 2 links and a source
        // list of 3 take the else branch, which empties the list and adds 3 links; a null source
        // leaves it empty.
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discussionsNotificationsColKey);
        RealmList<DiscussionNotification> realmGet$discussionsNotifications = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$discussionsNotifications();
        if (realmGet$discussionsNotifications != null && realmGet$discussionsNotifications.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = realmGet$discussionsNotifications.size();
            for (int i = 0; i < objectCount; i++) {
                DiscussionNotification discussionsNotificationsItem = realmGet$discussionsNotifications.get(i);
                // Items are resolved through insertOrUpdate, so nested objects with existing keys
                // are updated in place rather than rejected.
                Long cacheItemIndexdiscussionsNotifications = cache.get(discussionsNotificationsItem);
                if (cacheItemIndexdiscussionsNotifications == null) {
                    cacheItemIndexdiscussionsNotifications = com_lannozo_model_DiscussionNotificationRealmProxy.insertOrUpdate(realm, discussionsNotificationsItem, cache);
                }
                osList.setRow(i, cacheItemIndexdiscussionsNotifications);
            }
        } else {
            osList.removeAll();
            if (realmGet$discussionsNotifications != null) {
                for (DiscussionNotification discussionsNotificationsItem : realmGet$discussionsNotifications) {
                    Long cacheItemIndexdiscussionsNotifications = cache.get(discussionsNotificationsItem);
                    if (cacheItemIndexdiscussionsNotifications == null) {
                        cacheItemIndexdiscussionsNotifications = com_lannozo_model_DiscussionNotificationRealmProxy.insertOrUpdate(realm, discussionsNotificationsItem, cache);
                    }
                    osList.addRow(cacheItemIndexdiscussionsNotifications);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same rules; table and column keys are fetched once and
     * cached objects are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GroupNotification.class);
        long tableNativePtr = table.getNativePtr();
        GroupNotificationColumnInfo columnInfo = (GroupNotificationColumnInfo) realm.getSchema().getColumnInfo(GroupNotification.class);
        long pkColumnKey = columnInfo.groupIdRefColKey;
        GroupNotification object = null;
        while (objects.hasNext()) {
            object = (GroupNotification) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupIdRef());
                }
                cache.put(object, rowIndex);
                Number realmGet$groupId = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$groupId();
                if (realmGet$groupId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, realmGet$groupId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIdColKey, rowIndex, false);
                }

                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discussionsNotificationsColKey);
                RealmList<DiscussionNotification> realmGet$discussionsNotifications = ((com_lannozo_model_GroupNotificationRealmProxyInterface) object).realmGet$discussionsNotifications();
                if (realmGet$discussionsNotifications != null && realmGet$discussionsNotifications.size() == osList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = realmGet$discussionsNotifications.size();
                    for (int i = 0; i < objectCount; i++) {
                        DiscussionNotification discussionsNotificationsItem = realmGet$discussionsNotifications.get(i);
                        Long cacheItemIndexdiscussionsNotifications = cache.get(discussionsNotificationsItem);
                        if (cacheItemIndexdiscussionsNotifications == null) {
                            cacheItemIndexdiscussionsNotifications = com_lannozo_model_DiscussionNotificationRealmProxy.insertOrUpdate(realm, discussionsNotificationsItem, cache);
                        }
                        osList.setRow(i, cacheItemIndexdiscussionsNotifications);
                    }
                } else {
                    osList.removeAll();
                    if (realmGet$discussionsNotifications != null) {
                        for (DiscussionNotification discussionsNotificationsItem : realmGet$discussionsNotifications) {
                            Long cacheItemIndexdiscussionsNotifications = cache.get(discussionsNotificationsItem);
                            if (cacheItemIndexdiscussionsNotifications == null) {
                                cacheItemIndexdiscussionsNotifications = com_lannozo_model_DiscussionNotificationRealmProxy.insertOrUpdate(realm, discussionsNotificationsItem, cache);
                            }
                            osList.addRow(cacheItemIndexdiscussionsNotifications);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links up to maxDepth; past that depth, or for null
     * input, it returns null.
     */
    public static GroupNotification createDetachedCopy(GroupNotification realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the smallest depth it was copied at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GroupNotification unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GroupNotification();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A repeat visit at the same or greater depth returns the existing copy. A shallower
            // visit refills the same copy, because links can now be followed further; for example
            // with maxDepth 2, an object first met at depth 2 gets a null list, and a later visit
            // at depth 1 fills that list.
            if (currentDepth >= cachedObject.minDepth) {
                return (GroupNotification) cachedObject.object;
            }
            unmanagedObject = (GroupNotification) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_lannozo_model_GroupNotificationRealmProxyInterface unmanagedCopy = (com_lannozo_model_GroupNotificationRealmProxyInterface) unmanagedObject;
        com_lannozo_model_GroupNotificationRealmProxyInterface realmSource = (com_lannozo_model_GroupNotificationRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();


        // Deep copy of groupIdRef
        unmanagedCopy.realmSet$groupIdRef(realmSource.realmGet$groupIdRef());

        // Deep copy of groupId
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());

        // Deep copy of discussionsNotifications
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list.
            unmanagedCopy.realmSet$discussionsNotifications(null);
        } else {
            RealmList<DiscussionNotification> managed052 = realmSource.realmGet$discussionsNotifications();
            RealmList<DiscussionNotification> unmanaged052 = new RealmList<DiscussionNotification>();
            unmanagedCopy.realmSet$discussionsNotifications(unmanaged052);
            // Items are copied one level deeper; since currentDepth is below maxDepth here,
            // nextDepth never exceeds it.
            int nextDepth052 = currentDepth + 1;
            int size = managed052.size();
            for (int i = 0; i < size; i++) {
                DiscussionNotification item = com_lannozo_model_DiscussionNotificationRealmProxy.createDetachedCopy(managed052.get(i), nextDepth052, maxDepth, cache);
                unmanaged052.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with the source's values and returns
     * realmObject.
     */
    static GroupNotification update(Realm realm, GroupNotificationColumnInfo columnInfo, GroupNotification realmObject, GroupNotification newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_lannozo_model_GroupNotificationRealmProxyInterface realmObjectTarget = (com_lannozo_model_GroupNotificationRealmProxyInterface) realmObject;
        com_lannozo_model_GroupNotificationRealmProxyInterface realmObjectSource = (com_lannozo_model_GroupNotificationRealmProxyInterface) newObject;
        Table table = realm.getTable(GroupNotification.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is written as well; it equals the stored key because copyOrUpdate found this row
        // by it.
        builder.addInteger(columnInfo.groupIdRefColKey, realmObjectSource.realmGet$groupIdRef());
        builder.addInteger(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());

        RealmList<DiscussionNotification> discussionsNotificationsList = realmObjectSource.realmGet$discussionsNotifications();
        // Each list item is taken from the cache or passed to the DiscussionNotification
        // copyOrUpdate with update always true; a null source list stores an empty list.
        if (discussionsNotificationsList != null) {
            RealmList<DiscussionNotification> managed052 = new RealmList<DiscussionNotification>();
            for (int i = 0; i < discussionsNotificationsList.size(); i++) {
                DiscussionNotification discussionsNotificationsItem = discussionsNotificationsList.get(i);
                DiscussionNotification cacheddiscussionsNotifications = (DiscussionNotification) cache.get(discussionsNotificationsItem);
                if (cacheddiscussionsNotifications != null) {
                    managed052.add(cacheddiscussionsNotifications);
                } else {
                    managed052.add(com_lannozo_model_DiscussionNotificationRealmProxy.copyOrUpdate(realm, (com_lannozo_model_DiscussionNotificationRealmProxy.DiscussionNotificationColumnInfo) realm.getSchema().getColumnInfo(DiscussionNotification.class), discussionsNotificationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.discussionsNotificationsColKey, managed052);
        } else {
            builder.addObjectList(columnInfo.discussionsNotificationsColKey, new RealmList<DiscussionNotification>());
        }

        // Writes the gathered values into the existing row matched by the key, replacing the list
        // as a whole.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields fixed text instead of throwing on the field reads below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupNotification = proxy[");
        stringBuilder.append("{groupIdRef:");
        stringBuilder.append(realmGet$groupIdRef() != null ? realmGet$groupIdRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussionsNotifications:");
        // Only the list's size is printed, not its items.
        stringBuilder.append("RealmList<DiscussionNotification>[").append(realmGet$discussionsNotifications().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, the values equals compares, so proxies of
     * the same row get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits; key 5 gives 5, and key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_lannozo_model_GroupNotificationRealmProxy aGroupNotification = (com_lannozo_model_GroupNotificationRealmProxy)o;

        final BaseRealm otherRealm = aGroupNotification.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String otherRealmPath = otherRealm.getPath();
        final String realmPath = thisRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // An empty branch means matching versions continue to the table check below; differing
        // versions return false.
        if (thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
        } else {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGroupNotification.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aGroupNotification.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
