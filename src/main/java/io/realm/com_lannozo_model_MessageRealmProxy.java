/*
 * Stores each Message in a row of the Realm table named Message, so every realmGet$ and realmSet$
 * call reads or writes that row instead of Java fields. Column keys are looked up once per schema
 * into MessageColumnInfo, which the accessors and the static import methods share. A proxy is
 * built in three steps: the thread-local BaseRealm.objectContext is filled, the constructor runs,
 * and the context is cleared. The static methods turn JSON, unmanaged objects and iterators into
 * rows keyed by idRef, following the sender and type links into the User and MessageType proxies.
 * createDetachedCopy turns a row back into an unmanaged object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannozo.model.Message;
import com.lannozo.model.MessageType;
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
 * A managed Message whose state is a database row. Each accessor first checks the owning realm. It
 * then reads or writes a column whose key comes from columnInfo, so the proxy holds no field
 * values of its own.
 */
@SuppressWarnings("all")
public class com_lannozo_model_MessageRealmProxy extends Message
    implements RealmObjectProxy, com_lannozo_model_MessageRealmProxyInterface {

  /**
   * Holds the native column key of each of the twelve Message properties, looked up by name in the
   * stored schema. Accessors and static writers read their keys from one instance instead of
   * finding columns by name on every call.
   */
  static final class MessageColumnInfo extends ColumnInfo {
    /**
     * Each ...ColKey field is the key of the column whose property name it carries. The schema
     * constructor fills them all, and copy(src, dst) transfers them all.
     */
    long idColKey;
    long idRefColKey;
    long discussionIdColKey;
    long discussionIdRefColKey;
    long requestIdColKey;
    long senderColKey;
    long textColKey;
    long sentDateColKey;
    long orderNumberColKey;
    long typeColKey;
    long sendStatusColKey;
    long statusColKey;

    MessageColumnInfo(OsSchemaInfo schemaInfo) {
      // Reserves room for twelve columns, the same count as the properties registered in
      // createExpectedObjectSchemaInfo and as the addColumnDetails calls below.
      super(12);
      // addColumnDetails looks up each property name in this object schema and returns that
      // column's key. The two name arguments are identical for every property here.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Message");
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.idRefColKey = addColumnDetails("idRef", "idRef", objectSchemaInfo);
      this.discussionIdColKey = addColumnDetails("discussionId", "discussionId", objectSchemaInfo);
      this.discussionIdRefColKey = addColumnDetails("discussionIdRef", "discussionIdRef", objectSchemaInfo);
      this.requestIdColKey = addColumnDetails("requestId", "requestId", objectSchemaInfo);
      this.senderColKey = addColumnDetails("sender", "sender", objectSchemaInfo);
      this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
      this.sentDateColKey = addColumnDetails("sentDate", "sentDate", objectSchemaInfo);
      this.orderNumberColKey = addColumnDetails("orderNumber", "orderNumber", objectSchemaInfo);
      this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
      this.sendStatusColKey = addColumnDetails("sendStatus", "sendStatus", objectSchemaInfo);
      this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
    }

    /**
     * Copy constructor. super records whether the new instance may change later, then copy(src,
     * this) moves all twelve keys across.
     */
    MessageColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new MessageColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final MessageColumnInfo src = (MessageColumnInfo) rawSrc;
      final MessageColumnInfo dst = (MessageColumnInfo) rawDst;
      dst.idColKey = src.idColKey;
      dst.idRefColKey = src.idRefColKey;
      dst.discussionIdColKey = src.discussionIdColKey;
      dst.discussionIdRefColKey = src.discussionIdRefColKey;
      dst.requestIdColKey = src.requestIdColKey;
      dst.senderColKey = src.senderColKey;
      dst.textColKey = src.textColKey;
      dst.sentDateColKey = src.sentDateColKey;
      dst.orderNumberColKey = src.orderNumberColKey;
      dst.typeColKey = src.typeColKey;
      dst.sendStatusColKey = src.sendStatusColKey;
      dst.statusColKey = src.statusColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every caller
   * gets the same instance.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Assigned only in realm$injectObjectContext, and read by every accessor to find its column.
   */
  private MessageColumnInfo columnInfo;
  /**
   * Holds this proxy's realm, its row, the accept-default flag and the excluded field names. Stays
   * null until realm$injectObjectContext runs, and the constructor needs it to be set by then.
   */
  private ProxyState<Message> proxyState;

  com_lannozo_model_MessageRealmProxy() {
    // Reads proxyState, so realm$injectObjectContext must already have filled it. Marking
    // construction finished moves every setter from its under-construction branch to direct,
    // checked row writes.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Binds the context at most once per proxy. A second call keeps the first realm and row
    // instead of taking whatever the thread-local holds now.
    if (this.proxyState != null) {
      return;
    }

    // In this class, the thread-local is filled right before each new proxy is built and cleared
    // right after. The values read here therefore describe the row that this instance must wrap.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (MessageColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Message>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public Long realmGet$id() {
    // Checks that the owning realm is still usable before touching the row. A null cell is then
    // returned as null, not as the 0 that getLong would give.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
      return null;
    }
    return (Long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
  }

  public void realmSet$id(Long value) {
    // While the constructor runs, a write is a default value rather than user data. It is dropped
    // unless the context asked for defaults to be kept, and a kept one goes through the table with
    // a trailing true flag instead of the row setters used later.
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
    // After construction, the realm is checked first. A null Long clears the cell, since every
    // column except the links is declared nullable in the schema.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.idColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public Long realmGet$idRef() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.idRefColKey)) {
      return null;
    }
    return (Long) proxyState.getRow$realm().getLong(columnInfo.idRefColKey);
  }

  public void realmSet$idRef(Long value) {
    // idRef is the primary key and is fixed when the row is created with it. A default written
    // during construction is silently ignored, and any later call throws RealmException once the
    // realm check passes, even if the value is unchanged.
    if (proxyState.isUnderConstruction()) {
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'idRef' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public Long realmGet$discussionId() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.discussionIdColKey)) {
      return null;
    }
    return (Long) proxyState.getRow$realm().getLong(columnInfo.discussionIdColKey);
  }

  public void realmSet$discussionId(Long value) {
    // Same two-phase handling as realmSet$id. A construction-time default is kept only when the
    // context allows defaults, and afterwards a null clears the column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.discussionIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.discussionIdColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.discussionIdColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.discussionIdColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public Long realmGet$discussionIdRef() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.discussionIdRefColKey)) {
      return null;
    }
    return (Long) proxyState.getRow$realm().getLong(columnInfo.discussionIdRefColKey);
  }

  public void realmSet$discussionIdRef(Long value) {
    // Same two-phase handling as the other nullable Long setters. Null and non-null values reach
    // the row through setNull and setLong respectively.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.discussionIdRefColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.discussionIdRefColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.discussionIdRefColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.discussionIdRefColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$requestId() {
    proxyState.getRealm$realm().checkIfValid();
    // The string is returned as getString gives it, without the isNull guard that the numeric
    // getters put before getLong.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.requestIdColKey);
  }

  public void realmSet$requestId(String value) {
    // During construction, a kept default requestId, null or not, is written through the table
    // with the trailing true flag. After construction, a null value clears the column.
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

  public User realmGet$sender() {
    proxyState.getRealm$realm().checkIfValid();
    // An empty link gives null. Otherwise the linked object key is wrapped as a managed User from
    // the same realm, with defaults off and no excluded fields.
    if (proxyState.getRow$realm().isNullLink(columnInfo.senderColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.senderColKey), false, Collections.<String>emptyList());
  }

  public void realmSet$sender(User value) {
    // The realm is read before the construction check because the default branch may need to call
    // copyToRealmOrUpdate on it.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // A link field named in excludeFields is skipped during construction.
      // createOrUpdateUsingJsonObject adds sender there when the JSON has it, so a default User is
      // not written first and then replaced.
      if (proxyState.getExcludeFields$realm().contains("sender")) {
        return;
      }
      // A link must point at a row. An unmanaged default User is therefore copied into the realm
      // first, and the returned managed object is linked.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.senderColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.senderColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // A null value removes only the link. The User row it pointed at stays in its table.
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.senderColKey);
      return;
    }
    // The value is passed to checkValidObject before its row's object key is stored as the link
    // target. This branch never copies an unmanaged value in.
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.senderColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  public byte[] realmGet$text() {
    proxyState.getRealm$realm().checkIfValid();
    // Returns the binary cell as a byte array. Nothing is converted, so text is raw bytes, not a
    // string.
    return proxyState.getRow$realm().getBinaryByteArray(columnInfo.textColKey);
  }

  public void realmSet$text(byte[] value) {
    // Same two-phase scheme as the numeric setters, with null clearing the cell and any other
    // array stored through the byte-array setters.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.textColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setBinaryByteArray(columnInfo.textColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.textColKey);
    } else {
      proxyState.getRow$realm().setBinaryByteArray(columnInfo.textColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public Long realmGet$sentDate() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as a plain 64-bit value, with null for an empty cell. No date conversion takes place;
    // the value is whatever long was stored.
    if (proxyState.getRow$realm().isNull(columnInfo.sentDateColKey)) {
      return null;
    }
    return (Long) proxyState.getRow$realm().getLong(columnInfo.sentDateColKey);
  }

  public void realmSet$sentDate(Long value) {
    // A kept construction-time default is written through the table with the trailing true flag.
    // After construction, the realm is validated and a null clears sentDate.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.sentDateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.sentDateColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.sentDateColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.sentDateColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public Integer realmGet$orderNumber() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.orderNumberColKey)) {
      return null;
    }
    // The column holds 64-bit integers and is narrowed with an int cast. Values written through
    // realmSet$orderNumber come from Integer and always fit. A wider stored value such as
    // 4294967297 would read back as 1.
    return (int) proxyState.getRow$realm().getLong(columnInfo.orderNumberColKey);
  }

  public void realmSet$orderNumber(Integer value) {
    // The Integer is widened to long for storage, so every int value, negative ones included,
    // round-trips unchanged through realmGet$orderNumber.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.orderNumberColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.orderNumberColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.orderNumberColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.orderNumberColKey, value);
    }
  }

  public MessageType realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    // Works like realmGet$sender but wraps the linked object key as a managed MessageType.
    if (proxyState.getRow$realm().isNullLink(columnInfo.typeColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(MessageType.class, proxyState.getRow$realm().getLink(columnInfo.typeColKey), false, Collections.<String>emptyList());
  }

  public void realmSet$type(MessageType value) {
    // Follows the same flow as realmSet$sender. The exclusion is checked under the name type, and
    // an unmanaged default MessageType is copied into the realm before being linked.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("type")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.typeColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.typeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // A null value clears the type link and leaves the linked MessageType row where it is. A
    // non-null value must pass checkValidObject before its key is stored.
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.typeColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.typeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @SuppressWarnings("cast")
  public Integer realmGet$sendStatus() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.sendStatusColKey)) {
      return null;
    }
    // Narrowed from the stored long like orderNumber; values written through the matching setter
    // always fit in an int.
    return (int) proxyState.getRow$realm().getLong(columnInfo.sendStatusColKey);
  }

  public void realmSet$sendStatus(Integer value) {
    // Same two-phase handling as realmSet$orderNumber: a construction-time default is written only
    // when allowed, and afterwards a null clears the column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.sendStatusColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.sendStatusColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.sendStatusColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.sendStatusColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public Integer realmGet$status() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.statusColKey)) {
      return null;
    }
    // Read and narrowed the same way as sendStatus, with null returned for an empty cell.
    return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
  }

  public void realmSet$status(Integer value) {
    // Same two-phase handling as the other Integer setters. Each kept value is widened to long
    // before it is stored.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.statusColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.statusColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Describes the table this class expects: twelve persisted properties and no computed ones.
    // The addPersistedProperty calls below must stay in step with the columns that
    // MessageColumnInfo registers.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Message", false, 12, 0);
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false);
    // In each addPersistedProperty call, the three booleans mark primary key, indexed and
    // required, in that order. idRef is the only primary key, and no column is required, so every
    // one, idRef included, accepts null.
    builder.addPersistedProperty("", "idRef", RealmFieldType.INTEGER, true, false, false);
    builder.addPersistedProperty("", "discussionId", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "discussionIdRef", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "requestId", RealmFieldType.STRING, false, false, false);
    // sender and type are object links to the User and MessageType tables, and a link can always
    // be empty.
    builder.addPersistedLinkProperty("", "sender", RealmFieldType.OBJECT, "User");
    builder.addPersistedProperty("", "text", RealmFieldType.BINARY, false, false, false);
    builder.addPersistedProperty("", "sentDate", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "orderNumber", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedLinkProperty("", "type", RealmFieldType.OBJECT, "MessageType");
    builder.addPersistedProperty("", "sendStatus", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "status", RealmFieldType.INTEGER, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves this class's column keys against the given schema, so each schema gets its own
   * instance of column keys.
   */
  public static MessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new MessageColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    // The table name used for this model, matching the name given in
    // createExpectedObjectSchemaInfo and looked up in MessageColumnInfo.
    return "Message";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "Message";
  }

  /**
   * Creates or updates a managed Message from a JSONObject. A key absent from the JSON leaves that
   * field as it was on a matched row, or at its default on a new one. A key present with JSON null
   * clears the field.
   */
  public static Message createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Collects the link fields that the JSON will set, so Message's defaults for those links are
    // not applied while the row is created.
    final List<String> excludeFields = new ArrayList<String>(2);
    Message obj = null;
    if (update) {
      Table table = realm.getTable(Message.class);
      MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class);
      long pkColumnKey = columnInfo.idRefColKey;
      long rowIndex = Table.NO_MATCH;
      // JSONObject.isNull is also true when the key is missing. With update set and no idRef in
      // the JSON, the search looks for the row whose primary key is null. If that row exists, it
      // is updated and no missing-key error is raised.
      if (json.isNull("idRef")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstLong(pkColumnKey, json.getLong("idRef"));
      }
      // A match is wrapped by filling the thread-local context and building the proxy. The context
      // is cleared in finally, so a failing constructor cannot leave it set for the next proxy on
      // this thread.
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Message.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_lannozo_model_MessageRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched. Here the JSON must supply idRef, because the
    // new row is created with its primary key.
    if (obj == null) {
      if (json.has("sender")) {
        excludeFields.add("sender");
      }
      if (json.has("type")) {
        excludeFields.add("type");
      }
      // A missing idRef throws IllegalArgumentException only on this path. A present but null
      // idRef creates the row whose primary key is null.
      if (json.has("idRef")) {
        if (json.isNull("idRef")) {
          obj = realm.createObjectInternal(Message.class, null, true, excludeFields);
        } else {
          // Passing true keeps Message's defaults for every field except the excluded links, which
          // the JSON fills in below.
          obj = realm.createObjectInternal(Message.class, json.getLong("idRef"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idRef'.");
      }
    }
    // obj is a proxy whose construction has finished, so each setter below writes straight to the
    // row. idRef is not set here because it was fixed when the row was created or matched.
    final com_lannozo_model_MessageRealmProxyInterface objProxy = (com_lannozo_model_MessageRealmProxyInterface) obj;
    if (json.has("id")) {
      if (json.isNull("id")) {
        objProxy.realmSet$id(null);
      } else {
        // getLong throws JSONException for a value that is neither a number nor a string that
        // parses as one, and the import stops at that field.
        objProxy.realmSet$id((long) json.getLong("id"));
      }
    }
    if (json.has("discussionId")) {
      if (json.isNull("discussionId")) {
        objProxy.realmSet$discussionId(null);
      } else {
        objProxy.realmSet$discussionId((long) json.getLong("discussionId"));
      }
    }
    if (json.has("discussionIdRef")) {
      if (json.isNull("discussionIdRef")) {
        objProxy.realmSet$discussionIdRef(null);
      } else {
        objProxy.realmSet$discussionIdRef((long) json.getLong("discussionIdRef"));
      }
    }
    if (json.has("requestId")) {
      if (json.isNull("requestId")) {
        objProxy.realmSet$requestId(null);
      } else {
        objProxy.realmSet$requestId((String) json.getString("requestId"));
      }
    }
    if (json.has("sender")) {
      if (json.isNull("sender")) {
        objProxy.realmSet$sender(null);
      } else {
        // The nested User is created or updated with the same update flag and then linked. If it
        // matches an existing User row, that row is overwritten and shared.
        User senderObj = com_lannozo_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sender"), update);
        objProxy.realmSet$sender(senderObj);
      }
    }
    if (json.has("text")) {
      if (json.isNull("text")) {
        objProxy.realmSet$text(null);
      } else {
        // The JSON string is turned into bytes by JsonUtils.stringToBytes before it is stored in
        // the binary text column.
        objProxy.realmSet$text(JsonUtils.stringToBytes(json.getString("text")));
      }
    }
    if (json.has("sentDate")) {
      if (json.isNull("sentDate")) {
        objProxy.realmSet$sentDate(null);
      } else {
        objProxy.realmSet$sentDate((long) json.getLong("sentDate"));
      }
    }
    if (json.has("orderNumber")) {
      if (json.isNull("orderNumber")) {
        objProxy.realmSet$orderNumber(null);
      } else {
        objProxy.realmSet$orderNumber((int) json.getInt("orderNumber"));
      }
    }
    if (json.has("type")) {
      if (json.isNull("type")) {
        objProxy.realmSet$type(null);
      } else {
        // Handled like sender. The nested MessageType is imported with the same update flag and
        // then linked, and a JSON null clears the link.
        MessageType typeObj = com_lannozo_model_MessageTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("type"), update);
        objProxy.realmSet$type(typeObj);
      }
    }
    if (json.has("sendStatus")) {
      if (json.isNull("sendStatus")) {
        objProxy.realmSet$sendStatus(null);
      } else {
        objProxy.realmSet$sendStatus((int) json.getInt("sendStatus"));
      }
    }
    if (json.has("status")) {
      if (json.isNull("status")) {
        objProxy.realmSet$status(null);
      } else {
        objProxy.realmSet$status((int) json.getInt("status"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static Message createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Creates a plain Message, not a proxy, so these realmSet$ calls fill Java fields only.
    // Nothing reaches the realm until the final copyToRealmOrUpdate.
    final Message obj = new Message();
    final com_lannozo_model_MessageRealmProxyInterface objProxy = (com_lannozo_model_MessageRealmProxyInterface) obj;
    reader.beginObject();
    // Records whether idRef appeared at all. A JSON null for idRef still counts as present.
    boolean hasIdRef = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // Each value is peeked first. A JSON null is consumed with skipValue and stored as null,
        // and any other token goes to the typed read, which throws if the token has another type.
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
      } else if (name.equals("discussionId")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$discussionId((long) reader.nextLong());
        } else {
          reader.skipValue();
          objProxy.realmSet$discussionId(null);
        }
      } else if (name.equals("discussionIdRef")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$discussionIdRef((long) reader.nextLong());
        } else {
          reader.skipValue();
          objProxy.realmSet$discussionIdRef(null);
        }
      } else if (name.equals("requestId")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$requestId((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$requestId(null);
        }
      } else if (name.equals("sender")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$sender(null);
        } else {
          // The nested sender object is passed to the User proxy's stream reader, which consumes
          // it from the same reader. The User it returns is attached to this message.
          User senderObj = com_lannozo_model_UserRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$sender(senderObj);
        }
      } else if (name.equals("text")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$text(JsonUtils.stringToBytes(reader.nextString()));
        } else {
          reader.skipValue();
          objProxy.realmSet$text(null);
        }
      } else if (name.equals("sentDate")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$sentDate((long) reader.nextLong());
        } else {
          reader.skipValue();
          objProxy.realmSet$sentDate(null);
        }
      } else if (name.equals("orderNumber")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$orderNumber((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$orderNumber(null);
        }
      } else if (name.equals("type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$type(null);
        } else {
          // Same as sender: the nested type object is read from the shared reader by the
          // MessageType proxy, and its result is attached.
          MessageType typeObj = com_lannozo_model_MessageTypeRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$type(typeObj);
        }
      } else if (name.equals("sendStatus")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$sendStatus((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$sendStatus(null);
        }
      } else if (name.equals("status")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$status((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$status(null);
        }
      } else {
        // An unknown name is skipped together with its whole value, nested objects and arrays
        // included, so later names still line up.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after the whole object is consumed, so the reader is positioned past this
    // object even when the error is thrown.
    if (!hasIdRef) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idRef'.");
    }
    // Inserts the message, or overwrites the row that has the same idRef, and returns the managed
    // result instead of the plain object built above.
    return realm.copyToRealmOrUpdate(obj);
  }

  static com_lannozo_model_MessageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Binds row to a new proxy through the thread-local context. Defaults are off and no fields
    // are excluded, so Message's field initializers cannot overwrite the stored row.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Message.class), false, Collections.<String>emptyList());
    io.realm.com_lannozo_model_MessageRealmProxy obj = new io.realm.com_lannozo_model_MessageRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed Message for object. The result is object itself, a copy already made in this
   * operation, an updated existing row, or a new copy.
   */
  public static Message copyOrUpdate(Realm realm, MessageColumnInfo columnInfo,
      Message object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Only live proxies are checked here. Frozen ones fall through to the cache and copy paths
    // below.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // A proxy from a realm on another thread is refused. A proxy from a realm at the same path
        // already lives there and is returned unchanged.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // For one copy operation, the cache maps each source object to its managed counterpart. A
    // Message reached twice, for example through a link cycle, is therefore copied only once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Message) cachedRealmObject;
    }

    Message realmObject = null;
    boolean canUpdate = update;
    // With update requested, the row is looked up by the source's idRef. No match falls back to a
    // plain copy, so update means insert or overwrite.
    if (canUpdate) {
      Table table = realm.getTable(Message.class);
      long pkColumnKey = columnInfo.idRefColKey;
      com_lannozo_model_MessageRealmProxyInterface objProxy = (com_lannozo_model_MessageRealmProxyInterface) object;
      Number value = objProxy.realmGet$idRef();
      long rowIndex;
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
          realmObject = new io.realm.com_lannozo_model_MessageRealmProxy();
          // Cached before update runs, so links that lead back to this message resolve to this
          // proxy instead of recursing.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // copy still receives the original update flag. Linked objects can then be updated even when
    // the message itself is new.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static Message copy(Realm realm, MessageColumnInfo columnInfo,
      Message newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // The same source can reach copy through several links in one operation. A cache hit returns
    // the copy already made.
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (Message) realmObject;
    }

    final com_lannozo_model_MessageRealmProxyInterface source = (com_lannozo_model_MessageRealmProxyInterface) newObject;

    Table table = realm.getTable(Message.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idColKey, source.realmGet$id());
    // idRef is added with the other scalars, so the new row is created already carrying its
    // primary key.
    builder.addInteger(columnInfo.idRefColKey, source.realmGet$idRef());
    builder.addInteger(columnInfo.discussionIdColKey, source.realmGet$discussionId());
    builder.addInteger(columnInfo.discussionIdRefColKey, source.realmGet$discussionIdRef());
    builder.addString(columnInfo.requestIdColKey, source.realmGet$requestId());
    builder.addByteArray(columnInfo.textColKey, source.realmGet$text());
    builder.addInteger(columnInfo.sentDateColKey, source.realmGet$sentDate());
    builder.addInteger(columnInfo.orderNumberColKey, source.realmGet$orderNumber());
    builder.addInteger(columnInfo.sendStatusColKey, source.realmGet$sendStatus());
    builder.addInteger(columnInfo.statusColKey, source.realmGet$status());

    // Create the underlying object and cache it before setting any object references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    io.realm.com_lannozo_model_MessageRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Keyed by the source object, so later lookups of the same source, including ones from linked
    // objects, get this proxy.
    cache.put(newObject, realmObjectCopy);

    // Finally add the fields that reference other Realm objects
    User senderObj = source.realmGet$sender();
    // realmObjectCopy has finished construction, so realmSet$sender writes or clears the link
    // directly on its row.
    if (senderObj == null) {
      realmObjectCopy.realmSet$sender(null);
    } else {
      // A User already handled in this operation is reused. Otherwise User's copyOrUpdate copies
      // or updates it under the same update flag, cache and flags.
      User cachesender = (User) cache.get(senderObj);
      if (cachesender != null) {
        realmObjectCopy.realmSet$sender(cachesender);
      } else {
        realmObjectCopy.realmSet$sender(com_lannozo_model_UserRealmProxy.copyOrUpdate(realm, (com_lannozo_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), senderObj, update, cache, flags));
      }
    }

    MessageType typeObj = source.realmGet$type();
    if (typeObj == null) {
      realmObjectCopy.realmSet$type(null);
    } else {
      // Same lookup for the type link, using MessageType's column info and copyOrUpdate when the
      // linked object is not yet cached.
      MessageType cachetype = (MessageType) cache.get(typeObj);
      if (cachetype != null) {
        realmObjectCopy.realmSet$type(cachetype);
      } else {
        realmObjectCopy.realmSet$type(com_lannozo_model_MessageTypeRealmProxy.copyOrUpdate(realm, (com_lannozo_model_MessageTypeRealmProxy.MessageTypeColumnInfo) realm.getSchema().getColumnInfo(MessageType.class), typeObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes object as a new row and returns its object key without building a proxy. The cache maps
   * each handled model to its key, so an object linked from several places is inserted once.
   */
  public static long insert(Realm realm, Message object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An object that a live realm at this path already manages is not inserted again; its
      // existing key is returned.
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Message.class);
    long tableNativePtr = table.getNativePtr();
    MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class);
    long pkColumnKey = columnInfo.idRefColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$idRef();
    // A null idRef is looked up as the row whose primary key is null, so at most one such row can
    // exist.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$idRef());
    }
    // Insert never reuses a row. If one already has this primary key, the value goes to
    // Table.throwDuplicatePrimaryKeyException, so inserting idRef 7 twice reaches it on the second
    // call.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$idRef());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before links are followed, so a link cycle back to this object resolves to this key
    // instead of inserting it again.
    cache.put(object, rowIndex);
    // Only non-null values are written. The row was just created, so any column skipped here keeps
    // the row's initial value.
    Long value = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$id();
    if (value != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, value, false);
    }
    Long value1 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$discussionId();
    if (value1 != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.discussionIdColKey, rowIndex, value1, false);
    }
    Long value2 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$discussionIdRef();
    if (value2 != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.discussionIdRefColKey, rowIndex, value2, false);
    }
    String value3 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$requestId();
    if (value3 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, rowIndex, value3, false);
    }

    // A linked User not yet in the cache is inserted first by User's insert, and the link stores
    // the key that comes back.
    User senderObj = ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$sender();
    if (senderObj != null) {
      Long cachesender = cache.get(senderObj);
      if (cachesender == null) {
        cachesender = com_lannozo_model_UserRealmProxy.insert(realm, senderObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.senderColKey, rowIndex, cachesender, false);
    }

    byte[] value4 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$text();
    if (value4 != null) {
      Table.nativeSetByteArray(tableNativePtr, columnInfo.textColKey, rowIndex, value4, false);
    }
    Long value5 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$sentDate();
    if (value5 != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.sentDateColKey, rowIndex, value5, false);
    }
    Integer value6 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$orderNumber();
    if (value6 != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.orderNumberColKey, rowIndex, value6, false);
    }

    // Same for type. MessageType's insert runs only when the cache has no key for it, so the same
    // type shared by many messages becomes one row.
    MessageType typeObj = ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$type();
    if (typeObj != null) {
      Long cachetype = cache.get(typeObj);
      if (cachetype == null) {
        cachetype = com_lannozo_model_MessageTypeRealmProxy.insert(realm, typeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.typeColKey, rowIndex, cachetype, false);
    }

    Integer value7 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$sendStatus();
    if (value7 != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.sendStatusColKey, rowIndex, value7, false);
    }
    Integer value8 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$status();
    if (value8 != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, value8, false);
    }
    // Although named rowIndex, this value comes from createRowWithPrimaryKey and is used as the
    // object key for links and the cache.
    return rowIndex;
  }

  /**
   * Applies the single-object insert steps to each object, but fetches the table, native pointer
   * and column info once for the whole batch.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(Message.class);
    long tableNativePtr = table.getNativePtr();
    MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class);
    long pkColumnKey = columnInfo.idRefColKey;
    Message object = null;
    while (objects.hasNext()) {
      object = (Message) objects.next();
      // Objects already in the cache, whether inserted earlier in this call or reached through a
      // link, are skipped.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A live object that a realm at this path already manages only records its existing key,
          // so links from later objects can find it.
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$idRef();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$idRef());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$idRef());
      } else {
        // As in the single insert, an existing row with this primary key is not reused. The value
        // goes to the duplicate-key exception, and any remaining objects are not processed.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Long value = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$id();
      if (value != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, value, false);
      }
      Long value1 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$discussionId();
      if (value1 != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.discussionIdColKey, rowIndex, value1, false);
      }
      Long value2 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$discussionIdRef();
      if (value2 != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.discussionIdRefColKey, rowIndex, value2, false);
      }
      String value3 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$requestId();
      if (value3 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, rowIndex, value3, false);
      }

      User senderObj = ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$sender();
      if (senderObj != null) {
        Long cachesender = cache.get(senderObj);
        if (cachesender == null) {
          cachesender = com_lannozo_model_UserRealmProxy.insert(realm, senderObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.senderColKey, rowIndex, cachesender, false);
      }

      byte[] value4 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$text();
      if (value4 != null) {
        Table.nativeSetByteArray(tableNativePtr, columnInfo.textColKey, rowIndex, value4, false);
      }
      Long value5 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$sentDate();
      if (value5 != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.sentDateColKey, rowIndex, value5, false);
      }
      Integer value6 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$orderNumber();
      if (value6 != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.orderNumberColKey, rowIndex, value6, false);
      }

      MessageType typeObj = ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$type();
      if (typeObj != null) {
        Long cachetype = cache.get(typeObj);
        if (cachetype == null) {
          cachetype = com_lannozo_model_MessageTypeRealmProxy.insert(realm, typeObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.typeColKey, rowIndex, cachetype, false);
      }

      Integer value7 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$sendStatus();
      if (value7 != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.sendStatusColKey, rowIndex, value7, false);
      }
      Integer value8 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$status();
      if (value8 != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, value8, false);
      }
    }
  }

  /**
   * Like insert, but a row with the same primary key is reused and every column is rewritten.
   * Nulls are written explicitly because a reused row can hold older values, so a row whose text
   * has bytes gets its text cleared when the object's text is null.
   */
  public static long insertOrUpdate(Realm realm, Message object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Message.class);
    long tableNativePtr = table.getNativePtr();
    MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class);
    long pkColumnKey = columnInfo.idRefColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$idRef();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$idRef());
    }
    // Here a match is not an error. The matched row is kept and overwritten, so the returned key
    // is the old one.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$idRef());
    }
    cache.put(object, rowIndex);
    Long value = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$id();
    if (value != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
    }
    Long value1 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$discussionId();
    if (value1 != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.discussionIdColKey, rowIndex, value1, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.discussionIdColKey, rowIndex, false);
    }
    Long value2 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$discussionIdRef();
    if (value2 != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.discussionIdRefColKey, rowIndex, value2, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.discussionIdRefColKey, rowIndex, false);
    }
    String value3 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$requestId();
    if (value3 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, rowIndex, value3, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.requestIdColKey, rowIndex, false);
    }

    // Linked objects also go through insertOrUpdate, so matching linked rows are overwritten
    // rather than rejected. A null sender removes any link left from before.
    User senderObj = ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$sender();
    if (senderObj != null) {
      Long cachesender = cache.get(senderObj);
      if (cachesender == null) {
        cachesender = com_lannozo_model_UserRealmProxy.insertOrUpdate(realm, senderObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.senderColKey, rowIndex, cachesender, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.senderColKey, rowIndex);
    }

    byte[] value4 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$text();
    if (value4 != null) {
      Table.nativeSetByteArray(tableNativePtr, columnInfo.textColKey, rowIndex, value4, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
    }
    Long value5 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$sentDate();
    if (value5 != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.sentDateColKey, rowIndex, value5, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sentDateColKey, rowIndex, false);
    }
    Integer value6 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$orderNumber();
    if (value6 != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.orderNumberColKey, rowIndex, value6, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.orderNumberColKey, rowIndex, false);
    }

    MessageType typeObj = ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$type();
    if (typeObj != null) {
      Long cachetype = cache.get(typeObj);
      if (cachetype == null) {
        cachetype = com_lannozo_model_MessageTypeRealmProxy.insertOrUpdate(realm, typeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.typeColKey, rowIndex, cachetype, false);
    } else {
      // A null type likewise removes any earlier link, so the reused row ends with exactly the
      // links of the new object.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.typeColKey, rowIndex);
    }

    Integer value7 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$sendStatus();
    if (value7 != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.sendStatusColKey, rowIndex, value7, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sendStatusColKey, rowIndex, false);
    }
    Integer value8 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$status();
    if (value8 != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, value8, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Runs the insertOrUpdate steps for each object, with the table, pointer and column info fetched
   * once for the batch.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Message.class);
    long tableNativePtr = table.getNativePtr();
    MessageColumnInfo columnInfo = (MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class);
    long pkColumnKey = columnInfo.idRefColKey;
    Message object = null;
    while (objects.hasNext()) {
      object = (Message) objects.next();
      // Skipping cached objects means an object listed twice, or already reached through a link,
      // is written once.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$idRef();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$idRef());
      }
      if (rowIndex == Table.NO_MATCH) {
        // Only a missing row is created. An existing row keeps its key and has every column below
        // overwritten, nulls included.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$idRef());
      }
      cache.put(object, rowIndex);
      Long value = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$id();
      if (value != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, value, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
      }
      Long value1 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$discussionId();
      if (value1 != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.discussionIdColKey, rowIndex, value1, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.discussionIdColKey, rowIndex, false);
      }
      Long value2 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$discussionIdRef();
      if (value2 != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.discussionIdRefColKey, rowIndex, value2, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.discussionIdRefColKey, rowIndex, false);
      }
      String value3 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$requestId();
      if (value3 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, rowIndex, value3, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.requestIdColKey, rowIndex, false);
      }

      User senderObj = ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$sender();
      if (senderObj != null) {
        Long cachesender = cache.get(senderObj);
        if (cachesender == null) {
          cachesender = com_lannozo_model_UserRealmProxy.insertOrUpdate(realm, senderObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.senderColKey, rowIndex, cachesender, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.senderColKey, rowIndex);
      }

      byte[] value4 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$text();
      if (value4 != null) {
        Table.nativeSetByteArray(tableNativePtr, columnInfo.textColKey, rowIndex, value4, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
      }
      Long value5 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$sentDate();
      if (value5 != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.sentDateColKey, rowIndex, value5, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.sentDateColKey, rowIndex, false);
      }
      Integer value6 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$orderNumber();
      if (value6 != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.orderNumberColKey, rowIndex, value6, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.orderNumberColKey, rowIndex, false);
      }

      MessageType typeObj = ((com_lannozo_model_MessageRealmProxyInterface) object).realmGet$type();
      if (typeObj != null) {
        Long cachetype = cache.get(typeObj);
        if (cachetype == null) {
          cachetype = com_lannozo_model_MessageTypeRealmProxy.insertOrUpdate(realm, typeObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.typeColKey, rowIndex, cachetype, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.typeColKey, rowIndex);
      }

      Integer value7 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$sendStatus();
      if (value7 != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.sendStatusColKey, rowIndex, value7, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.sendStatusColKey, rowIndex, false);
      }
      Integer value8 = ((com_lannozo_model_MessageRealmProxyInterface)object).realmGet$status();
      if (value8 != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, value8, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged Message holding the values of a managed one, following links up to
   * maxDepth levels. With maxDepth 1, a message at depth 0 gets a copied sender at depth 1, while
   * that sender's own links at depth 2 come back null.
   */
  public static Message createDetachedCopy(Message realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    // Past the depth limit, or for a null input such as an empty link, there is nothing to copy,
    // and the caller stores null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // For each managed object, the cache keeps its unmanaged copy and the lowest depth at which
    // that copy was filled.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Message unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Message();
      // Registered before any field is read, so a link cycle that returns to this message finds
      // the entry instead of recursing forever.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // A copy filled at this depth or a shallower one already followed links at least as far. A
        // copy made at depth 1 is reused as-is when the object is reached again at depth 2.
        return (Message) cachedObject.object;
      }
      // When the object is reached at a shallower depth than before, the same instance is
      // refilled. Its links get the extra levels, and anything already pointing at it sees the
      // deeper copy.
      unmanagedObject = (Message) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_lannozo_model_MessageRealmProxyInterface unmanagedCopy = (com_lannozo_model_MessageRealmProxyInterface) unmanagedObject;
    com_lannozo_model_MessageRealmProxyInterface realmSource = (com_lannozo_model_MessageRealmProxyInterface) realmObject;
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Each value is read through the managed getters, so every read needs the source realm to be
    // valid on this thread.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    // idRef is set on the unmanaged object's own setter, not the proxy's, so the primary-key guard
    // does not stop it.
    unmanagedCopy.realmSet$idRef(realmSource.realmGet$idRef());
    unmanagedCopy.realmSet$discussionId(realmSource.realmGet$discussionId());
    unmanagedCopy.realmSet$discussionIdRef(realmSource.realmGet$discussionIdRef());
    unmanagedCopy.realmSet$requestId(realmSource.realmGet$requestId());

    // Deep copy of sender
    unmanagedCopy.realmSet$sender(com_lannozo_model_UserRealmProxy.createDetachedCopy(realmSource.realmGet$sender(), currentDepth + 1, maxDepth, cache));

    unmanagedCopy.realmSet$text(realmSource.realmGet$text());
    unmanagedCopy.realmSet$sentDate(realmSource.realmGet$sentDate());
    unmanagedCopy.realmSet$orderNumber(realmSource.realmGet$orderNumber());

    // Deep copy of type
    unmanagedCopy.realmSet$type(com_lannozo_model_MessageTypeRealmProxy.createDetachedCopy(realmSource.realmGet$type(), currentDepth + 1, maxDepth, cache));

    unmanagedCopy.realmSet$sendStatus(realmSource.realmGet$sendStatus());
    unmanagedCopy.realmSet$status(realmSource.realmGet$status());

    return unmanagedObject;
  }

  /**
   * Overwrites the existing row behind realmObject with every field of newObject, nulls and links
   * included, and returns realmObject itself.
   */
  static Message update(Realm realm, MessageColumnInfo columnInfo, Message realmObject,
      Message newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_lannozo_model_MessageRealmProxyInterface realmObjectTarget = (com_lannozo_model_MessageRealmProxyInterface) realmObject;
    com_lannozo_model_MessageRealmProxyInterface realmObjectSource = (com_lannozo_model_MessageRealmProxyInterface) newObject;
    Table table = realm.getTable(Message.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
    // idRef equals the key that copyOrUpdate matched on, so rewriting it leaves the row's primary
    // key unchanged.
    builder.addInteger(columnInfo.idRefColKey, realmObjectSource.realmGet$idRef());
    builder.addInteger(columnInfo.discussionIdColKey, realmObjectSource.realmGet$discussionId());
    builder.addInteger(columnInfo.discussionIdRefColKey, realmObjectSource.realmGet$discussionIdRef());
    builder.addString(columnInfo.requestIdColKey, realmObjectSource.realmGet$requestId());

    User senderObj = realmObjectSource.realmGet$sender();
    // Unlike copy, a null link is recorded in the builder with addNull, so an old sender link is
    // cleared in the same write as the other fields.
    if (senderObj == null) {
      builder.addNull(columnInfo.senderColKey);
    } else {
      User sendercache = (User) cache.get(senderObj);
      if (sendercache != null) {
        builder.addObject(columnInfo.senderColKey, sendercache);
      } else {
        // A linked User not yet in the cache is copied or updated with update forced to true,
        // whatever flag the outer call received.
        builder.addObject(columnInfo.senderColKey, com_lannozo_model_UserRealmProxy.copyOrUpdate(realm, (com_lannozo_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), senderObj, true, cache, flags));
      }
    }

    builder.addByteArray(columnInfo.textColKey, realmObjectSource.realmGet$text());
    builder.addInteger(columnInfo.sentDateColKey, realmObjectSource.realmGet$sentDate());
    builder.addInteger(columnInfo.orderNumberColKey, realmObjectSource.realmGet$orderNumber());

    MessageType typeObj = realmObjectSource.realmGet$type();
    if (typeObj == null) {
      builder.addNull(columnInfo.typeColKey);
    } else {
      MessageType typecache = (MessageType) cache.get(typeObj);
      if (typecache != null) {
        builder.addObject(columnInfo.typeColKey, typecache);
      } else {
        // Same for type: a cached MessageType is reused, otherwise it is copied or updated with
        // update set to true before being added to the builder.
        builder.addObject(columnInfo.typeColKey, com_lannozo_model_MessageTypeRealmProxy.copyOrUpdate(realm, (com_lannozo_model_MessageTypeRealmProxy.MessageTypeColumnInfo) realm.getSchema().getColumnInfo(MessageType.class), typeObj, true, cache, flags));
      }
    }

    builder.addInteger(columnInfo.sendStatusColKey, realmObjectSource.realmGet$sendStatus());
    builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());

    // Every collected value is written in one step. No field of the row changes before this call.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A proxy whose row was deleted or whose realm was closed prints only Invalid object, because
    // the getters below would fail their validity check.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces text such as Message = proxy[{id:3},{idRef:3},...], with each field in schema order
    // and null shown as the word null.
    StringBuilder stringBuilder = new StringBuilder("Message = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{idRef:");
    stringBuilder.append(realmGet$idRef() != null ? realmGet$idRef() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{discussionId:");
    stringBuilder.append(realmGet$discussionId() != null ? realmGet$discussionId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{discussionIdRef:");
    stringBuilder.append(realmGet$discussionIdRef() != null ? realmGet$discussionIdRef() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{requestId:");
    stringBuilder.append(realmGet$requestId() != null ? realmGet$requestId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sender:");
    // Links print only their type name, never their contents, so printing cannot follow a link
    // cycle back to this message.
    stringBuilder.append(realmGet$sender() != null ? "User" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{text:");
    // Binary text prints as its length only: a five-byte array appears as binary(5).
    stringBuilder.append(realmGet$text() == null ? "null" : "binary(" + realmGet$text().length + ")");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sentDate:");
    stringBuilder.append(realmGet$sentDate() != null ? realmGet$sentDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{orderNumber:");
    stringBuilder.append(realmGet$orderNumber() != null ? realmGet$orderNumber() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type() != null ? "MessageType" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sendStatus:");
    stringBuilder.append(realmGet$sendStatus() != null ? realmGet$sendStatus() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Exposes the proxy's realm and row to the static methods, which use them to detect objects
    // that a realm already manages.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Hashes the realm path, table name and object key, the identity that equals compares, so the
    // hash stays fixed while field values change. Equal proxies share these three values and so
    // get the same hash.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objectKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The object key's two 32-bit halves are combined with XOR before narrowing, so key 4294967298
    // contributes 2 ^ 1 = 3.
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another proxy of this exact class can be equal. An unmanaged Message never equals a
    // proxy, even with the same field values.
    if (o == null || getClass() != o.getClass()) return false;

    com_lannozo_model_MessageRealmProxy aMessage = (com_lannozo_model_MessageRealmProxy)o;

    BaseRealm otherRealm = aMessage.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // Two proxies of the same row still differ when one is frozen and the other live, or when
    // their realms are at different version IDs, such as frozen snapshots taken before and after a
    // write.
    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aMessage.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // Identity comes down to the object key within the same table and realm version. Field values
    // are never compared.
    if (proxyState.getRow$realm().getObjectKey() != aMessage.proxyState.getRow$realm().getObjectKey()) {
      return false;
    }

    return true;
  }
}
