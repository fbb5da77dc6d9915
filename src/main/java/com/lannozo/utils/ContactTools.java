/*
 * Static helpers for contact data. They read the device address book into a list with adjacent
 * repeated numbers removed, which is also saved to Realm, and load stored contacts with decoded
 * public keys. They also filter mixed user and group lists by text and derive avatar colours and
 * initials from names. The address-book read needs a context whose content resolver can query
 * phone data. Both that read and the stored-contact load use the Realm instance held by
 * TonicApplication. The colour-id and initials helpers depend only on their string input.
 */
package com.lannozo.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.lannozo.R;
import com.lannozo.database.repository.impl.ContactRepository;
import com.lannozo.database.repository.impl.PhoneContactRepository;
import com.lannozo.dtos.ContactDto;
import com.lannozo.dtos.GroupMemberDto;
import com.lannozo.dtos.MixedContactDto;
import com.lannozo.dtos.PhoneContactDto;
import com.lannozo.main.TonicApplication;
import com.lannozo.model.Contact;
import com.lannozo.model.PhoneContacts;
import com.lannozo.model.UserLesserDto;
import com.lannozo.newRelic.NewRelicManager;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.xerces.impl.dv.util.Base64;

public class ContactTools {

    private static final String LOG_TAG = "ContactTools";
    private static List<Contact> contactList;
    /**
     * Status id that a stored contact's user must have for getContactList to return it.
     */
    private static int VALID = 2;
    private static ProgressDialog progressDialog;


    /* Return a list of Contacts with phone Numbers from the cellphone */
    public static List<UserLesserDto> getPhoneContacts(Context context) {

        List<UserLesserDto> phoneList = new ArrayList<>();
        List<UserLesserDto> mergedList = new ArrayList<>();

        /* used to store in Realm */
        RealmList<PhoneContactDto> contactsStored = new RealmList<>();

        Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        if (phones != null) {
            while (phones.moveToNext()) {
                String name = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                int phoneNumberType = phones.getInt(phones.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.TYPE));
                String phoneNumberLabel = phones.getString(phones.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.LABEL));

                String phoneNumber = phones.getString(phones.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER));
                String photo = phones.getString(phones.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
                // Rows with a null or whitespace-only number are skipped, so they are neither
                // returned nor stored.
                if (phoneNumber != null && !phoneNumber.trim().isEmpty()) {
                    UserLesserDto contact = new UserLesserDto();
                    contact.setFirstName(name);
                    contact.setPhoneNumberType(phoneNumberType);
                    contact.setPhoneNumberLabel(phoneNumberLabel);
                    // All whitespace is stripped, so "+1 555 123" is kept as "+1555123" and equal
                    // numbers written with different spacing compare equal.
                    contact.setPhone(phoneNumber.replaceAll("\\s+", ""));
                    contact.setPhoto(photo);
                    phoneList.add(contact);
                }
            }
            phones.close();
        } else {
            Log.e(LOG_TAG, "Null phones cursor.");
        }
        // Ordering comes from UserLesserDto's own compareTo; the loop below relies on repeated
        // numbers ending up next to each other.
        Collections.sort(phoneList);


        /* Removes repeated phone number entries */
        int size = phoneList.size();
        int i = 0;
        // An entry is kept only when the next entry has a different phone, so in each run of equal
        // phones only the last is kept. Example: phones [A, A, B] keep index 1 (A) and index 2
        // (B). The final entry is always kept.
        while (i < size) {
            if (i + 1 < phoneList.size()) {
                if (!phoneList.get(i).getPhone().equals(phoneList.get(i + 1).getPhone())) {
                    mergedList.add(phoneList.get(i));
                    PhoneContactDto user = new PhoneContactDto(phoneList.get(i).getPhone(), phoneList.get(i).getFirstName());
                    contactsStored.add(user);
                }
            } else {
                mergedList.add(phoneList.get(i));
                PhoneContactDto user = new PhoneContactDto(
                        phoneList.get(i).getPhone(),
                        phoneList.get(i).getFirstName());
                contactsStored.add(user);
            }
            i++;
        }

        /* Stores the phone contact list in Realm */
        PhoneContactRepository repository = new PhoneContactRepository();
        PhoneContacts phoneContacts = new PhoneContacts();
        phoneContacts.setPhoneContacts(Mapper.map(contactsStored, RealmList.class));
        // The stored PhoneContacts holds this fresh RealmList copy of the deduplicated entries.
        RealmList<PhoneContactDto> contactsRealmList= new RealmList<>();
        for(PhoneContactDto contactDto: contactsStored){
            contactsRealmList.add(contactDto);
        }
        phoneContacts.setPhoneContacts(contactsRealmList);
        // The returned list and the stored list hold the same numbers in the same order.
        repository.storePhoneContacts(TonicApplication.getRealm(),phoneContacts);
        return mergedList;
    }


    public static Drawable getColorForUser(String userName) {
        Resources res = TonicApplication.getAppContext().getResources();
        // Turns the colour resource id into a drawable using the application context's theme.
        Drawable drawable = ResourcesCompat.getDrawable(res, getColorIntForUser(userName), TonicApplication.getAppContext().getTheme());
        return drawable;

    }

    public static int getColorIntForUser(String userName) {

        int color;
        // The same name always maps to the same one of 18 colours. Example: "a" has hashCode 97,
        // and 97 % 18 = 7 gives color8. The default case is reached only when hashCode is
        // Integer.MIN_VALUE, whose absolute value stays negative and leaves a remainder of -2. A
        // null name throws NullPointerException.
        switch (Math.abs(userName.hashCode()) % 18) {
            case 0:
                color = R.color.color1;
                break;
            case 1:
                color = R.color.color2;
                break;
            case 2:
                color = R.color.color3;
                break;
            case 3:
                color = R.color.color4;
                break;
            case 4:
                color = R.color.color5;
                break;
            case 5:
                color = R.color.color6;
                break;
            case 6:
                color = R.color.color7;
                break;
            case 7:
                color = R.color.color8;
                break;
            case 8:
                color = R.color.color9;
                break;
            case 9:
                color = R.color.color10;
                break;
            case 10:
                color = R.color.color11;
                break;
            case 11:
                color = R.color.color12;
                break;
            case 12:
                color = R.color.color13;
                break;
            case 13:
                color = R.color.color14;
                break;
            case 14:
                color = R.color.color15;
                break;
            case 15:
                color = R.color.color16;
                break;
            case 16:
                color = R.color.color17;
                break;
            case 17:
                color = R.color.color18;
                break;
            default:
                color = R.color.colorAccent;
        }

        return color;

    }

    public static List<MixedContactDto> filterContactsList(String filter, List<MixedContactDto> users) {

        List<MixedContactDto> mixedList = new ArrayList<>();

        for (MixedContactDto mixed : users) {
            if (mixed.getUserDto() != null) {
                String userName = mixed.getUserDto().getFirstName() + mixed.getUserDto().getLastName();
                // The filter is quoted, so regex characters match literally. A case-insensitive
                // find is a substring search, and an empty filter matches everything. First and
                // last names are joined with no space, so "nnL" matches Ann Lee. Entries with a
                // header are kept regardless of the text.
                if (Pattern.compile(Pattern.quote(filter), Pattern.CASE_INSENSITIVE).matcher(userName).find() || mixed.getHeader() != null) {
                    mixedList.add(mixed);
                }
            } else if (mixed.getGroupDto() != null) {
                String name = mixed.getGroupDto().getName();
                if (Pattern.compile(Pattern.quote(filter), Pattern.CASE_INSENSITIVE).matcher(name).find() || mixed.getHeader() != null) {
                    mixedList.add(mixed);
                }
            }
        }
        return mixedList;
    }

    public static List<MixedContactDto> getContactList(List<GroupMemberDto> contacts, boolean showOnlyOutGroupMembers) {

        List<MixedContactDto> contactList = new ArrayList<>();
        ContactRepository contactRepository = new ContactRepository();
        List<ContactDto> contactStored = contactRepository.getContacts(TonicApplication.getRealm());

        if (contactStored != null) {
            for (ContactDto storedContact : contactStored) {
                if (storedContact != null && storedContact.getPublicKey() != null) {
                    MixedContactDto contact = new MixedContactDto();
                    contact.setUserDto(storedContact.getContact());
                    // The stored key is Base64 text; the decoded bytes are set on the user object
                    // returned by storedContact.getContact().
                    byte[] publicEncrypted = Base64.decode(storedContact.getPublicKey());
                    contact.getUserDto().setPublicKey(publicEncrypted);
                    if (contact.getUserDto().getStatus().getId() == VALID) {
                        if (showOnlyOutGroupMembers) {
                            /* Added only when the member list is not empty and holds no member with this id */
                            boolean iWillBeAddedInCollection = false;
                            // The flag turns true after each non-matching member and resets to
                            // false with a break on the first match. An empty member list leaves
                            // it false, so no contact is added.
                            for (GroupMemberDto member : contacts) {
                                if (member.getUser().getId().equals(storedContact.getContact().getId())) {
                                    iWillBeAddedInCollection = false;
                                    break;
                                }
                                iWillBeAddedInCollection = true;
                            }
                            if (iWillBeAddedInCollection) {
                                contactList.add(contact);
                            }
                        } else {
                            contactList.add(contact);
                        }
                    }
                }
            }
            Log.d(LOG_TAG, "size:" + contactList.size());
        }

        return contactList;
    }

    /* Return the first letters of the first and last name  */
    public static String getInitials(String firstName, String lastName){
        // Names are trimmed first, so "  Ann " counts as "Ann" and a whitespace-only name counts
        // as empty.
        firstName = firstName != null ? firstName.trim() : null;
        lastName = lastName != null ? lastName.trim() : null;
        String names = "";

        // Example: "Ann" and "Lee" give "AL". A null or empty first name returns "" even when a
        // last name is present.
        if(firstName != null && !firstName.equals("")  && lastName!= null && !lastName.equals("")){
            String firstNameInitial = firstName.substring(0, 1);
            String lastNameInitial = lastName.substring(0, 1);
            names = firstNameInitial + lastNameInitial;
            return names;

        } else if(firstName != null && !firstName.equals("")) {
            // Splits on single spaces only. "Mary Jane" gives "MJ", but "Mary  Jane" yields an
            // empty middle part, so substring throws. The catch then reports the error to New
            // Relic and returns "".
            String[] nameParts = firstName.split(" ");
            if (nameParts.length > 1) {
                try {
                    String firstNameInitial = nameParts[0].substring(0, 1);
                    String lastNameInitial = nameParts[1].substring(0, 1);
                    names = firstNameInitial + lastNameInitial;
                } catch (Exception e) {
                    String customMessage = "Method(getInitials): error trying to access a position in array that doesn't exists";
                    NewRelicManager.Companion.trackAppScreenErrorCustomEvent("UserInitials", "ContactTools", e.getMessage(), "" , customMessage);
                }
                return names;
            }
            else {
                // A first name with no space yields just its first letter, for example "Mary"
                // gives "M".
                String firstNameInitial = nameParts[0].substring(0, 1);
                return firstNameInitial;
            }    
        }
        return names;
    }

    public static String getGroupInitials(String data){

        // The data must be non-null, because trim is called on it directly.
        data = data.trim();

        if(data.length() == 1){
            return data.substring(0,1);
        }

        if(data.length() > 1){
            // Trimming leaves no leading or trailing empty part, so the first and last parts are
            // never empty. Example: "Book  Club Team" gives "BT". An input that was only
            // whitespace becomes empty and returns "".
            String[] nameParts = data.split(" ");
            if (nameParts.length > 1) {
                String firstNameInitial = nameParts[0].substring(0, 1);
                String lastNameInitial = nameParts[nameParts.length-1].substring(0, 1);
                return firstNameInitial + lastNameInitial;
            }
            else {
                String groupNameInitial = nameParts[0].substring(0, 1);
                return groupNameInitial;
            }
        }

        return "";
    }

}
