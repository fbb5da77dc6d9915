/*
 * Syncs the device address book with a contacts endpoint and publishes the result through
 * LiveData. One eagerly built instance holds the loading flag, the resulting list and a sticky
 * error flag shared by all callers. syncContacts wraps the flow in a Completable: it checks the
 * READ_CONTACTS grant and the stored own user, gathers device numbers minus the user's own, picks
 * the auth scheme, then on a response stores the returned contacts in ContactRepository and posts
 * the listable ones to contactsList. After any failed request, later syncs upload an empty number
 * list.
 */
package com.lannozo.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.lannozo.R;
import com.lannozo.database.repository.impl.ContactRepository;
import com.lannozo.database.repository.impl.UserRepository;
import com.lannozo.dtos.ContactDto;
import com.lannozo.dtos.GroupMemberDto;
import com.lannozo.dtos.MixedContactDto;
import com.lannozo.dtos.PhoneContactDto;
import com.lannozo.main.TonicApplication;
import com.lannozo.model.UserLesserDto;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.services.APICallerHelper;
import com.lannozo.services.APIError;
import com.lannozo.services.APIResponseExecutor;
import com.lannozo.services.MyApiEndpointInterface;
import com.lannozo.services.ServiceGenerator;
import com.lannozo.utils.ContactTools;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.apache.xerces.impl.dv.util.Base64;

import retrofit2.Call;

public class ContactsManager {

    private static final String LOG_TAG = ContactsManager.class.getSimpleName();
    /**
     * Created at class load, so getsInstance never returns null and every caller shares the same
     * LiveData and error flag.
     */
    private static volatile ContactsManager sInstance = new ContactsManager();
    /**
     * Set to true by either failure callback in syncContacts; nothing in this class sets it back
     * to false, so once a request fails every later sync uploads an empty phone list.
     */
    private boolean hasErrorInContacts = false;
    /**
     * Status id a returned contact's user must carry to be added to contactsList; contacts with
     * any other status are still stored.
     */
    private int VALID = 2;
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();


    public MutableLiveData<List<MixedContactDto>> getContactsList() {
        return contactsList;
    }


    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    private MutableLiveData<List<MixedContactDto>> contactsList = new MutableLiveData<>();

    private UserRepository userRepository = TonicApplication.getUserRepository();
    private ContactRepository contactRepository = new ContactRepository();
    private List<GroupMemberDto> groupMemberDtos;

    public static ContactsManager getsInstance() {
        return sInstance;
    }

    public Boolean hasContactsPermission(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Shows a non-cancellable explanation dialog; the system prompt is requested only after the
     * user taps OK, and its result reaches the activity's permission callback under
     * TonicApplication.MY_PERMISSIONS_REQUEST_READ_CONTACTS.
     */
    public void requestPermission(Activity activity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(R.string.give_access_explanation);
        alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        TonicApplication.MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        });
        alertDialog.show();
    }

    private List<PhoneContactDto> retrievePhoneContacts(Context context) {
        List<UserLesserDto> phoneContacts = ContactTools.getPhoneContacts(context);
        List<PhoneContactDto> phoneListContacts = new ArrayList<>();
        // getOwnUser is dereferenced directly; syncContacts checks the own user is non-null before
        // calling this method.
        String myPhone = userRepository.getOwnUser(TonicApplication.getRealm()).getPhone();

        for (UserLesserDto c : phoneContacts) {
            String phone = c.getPhone();
            // Drops contacts without a number and the user's own number in plain, 00-prefixed and
            // +-prefixed forms; with own phone 123, the numbers 123, 00123 and +123 are skipped
            // while 0123 is kept. A null own phone skips every contact.
            if (myPhone != null && phone != null && !phone.equals(myPhone) && !phone.equals("00" + myPhone) && !phone.equals("+" + myPhone)) {
                phoneListContacts.add(new PhoneContactDto(phone));
            }
        }
        return phoneListContacts;
    }

    /**
     * Nothing runs until subscription; completes after a successful response, or after a rejected
     * one when errorInContacts is true, and errors on missing permission or own user, on transport
     * failure, and on a rejected response otherwise.
     */
    public Completable syncContacts(Context context, boolean errorInContacts){
        return Completable.create(emitter -> {
            if (hasContactsPermission(context) && userRepository.getOwnUser(TonicApplication.getRealm()) != null) {
                MyApiEndpointInterface maei = ServiceGenerator.createService(MyApiEndpointInterface.class);
                List<PhoneContactDto> phoneContacts = retrievePhoneContacts(context);

                String idToken = TonicApplication.getIdToken();
                Call<List<ContactDto>> call;
                // A previous failure or the caller's flag replaces the gathered numbers with an
                // empty list, so the request carries no phone numbers.
                if(hasErrorInContacts || errorInContacts)
                    phoneContacts = new ArrayList<>();

                // A non-empty ID token selects the JWT-authorised endpoint; otherwise the stored
                // access token goes to the other endpoint.
                if(!idToken.equals("")){
                    call = maei.getContactsFBA("JWT " + idToken, phoneContacts);
                }else{
                    call = maei.getContacts(TonicApplication.getAccessToken(), phoneContacts);
                }

                List<MixedContactDto> mixedContactDtos = new ArrayList<>();
                // LiveData.setValue may only be called on the main thread, so this body must run
                // there when subscribed.
                isLoading.setValue(Boolean.TRUE);
                APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call, new APIResponseExecutor<List<ContactDto>>() {
                    @Override
                    public void executeOnResponse(List<ContactDto> data, Headers headers) {
                        List<ContactDto> deLinkedData = new ArrayList<>();
                        if(data!=null){
                            for (ContactDto contactDto:
                                    data) {
                                // Entries whose number equals the phone saved in shared
                                // preferences are left out of both the stored set and the visible
                                // list.
                                if(contactDto.getContact().getPhone().equals(TonicApplication.getPhoneNumberFromSharedPreferences()))
                                    continue;
                                deLinkedData.add(contactDto);
                                // Entries without a public key are still stored but never shown;
                                // the key arrives Base64-encoded and is decoded to bytes on the
                                // user object.
                                if (contactDto != null && contactDto.getPublicKey() != null) {
                                    MixedContactDto mixedContactDto = new MixedContactDto();
                                    mixedContactDto.setUserDto(contactDto.getContact());
                                    mixedContactDto.getUserDto().setPublicKey(Base64.decode(contactDto.getPublicKey()));
                                    if(mixedContactDto.getUserDto().getStatus().getId().intValue() == VALID) {
                                        mixedContactDtos.add(mixedContactDto);
                                    }
                                }
                            }
                            // Only done for a non-null body; a null body leaves stored contacts
                            // untouched and fills the list from group members instead.
                            contactRepository.storeContacts(TonicApplication.getRealm(), deLinkedData);
                        }else{
                            mixedContactDtos.addAll(ContactTools.getContactList(groupMemberDtos, true));
                        }
                        isLoading.setValue(Boolean.FALSE);
                        contactsList.setValue(mixedContactDtos);
                        emitter.onComplete();
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(List<ContactDto> data, Headers headers, APIError error) {
                        hasErrorInContacts = true;
                        NewRelicManager.Companion.trackAppScreenErrorCustomEvent("contacts", "Contacts", error.getMessage(), "", "Method(syncContacts): executeOnResponseNotSuccessful");
                        isLoading.setValue(Boolean.FALSE);
                        // With the caller's flag set, a rejected response still completes the
                        // Completable without updating contactsList; otherwise the subscriber
                        // receives an error.
                        if(errorInContacts){
                            emitter.onComplete();
                        }else{
                            Throwable throwable = new Throwable("Error in contacts request");
                            emitter.onError(throwable);
                        }
                    }

                    @Override
                    public void executeOnFailure(Throwable throwable) {
                        hasErrorInContacts = true;
                        NewRelicManager.Companion.trackAppScreenErrorCustomEvent("contacts", "Contacts", throwable.getMessage(), "", "Method(syncContacts): executeOnFailure");
                        isLoading.setValue(Boolean.FALSE);
                        // Transport failures end in an error whatever the errorInContacts
                        // argument.
                        emitter.onError(throwable);
                    }
                }, null);
            } else {
                // The same error covers both a missing READ_CONTACTS grant and a missing own user.
                Throwable throwable = new Throwable("has not permission");
                emitter.onError(throwable);
            }
        });
    }
}
