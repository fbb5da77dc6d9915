/*
 * Loads the device's phone-book contacts, asks the backend which of those numbers belong to
 * registered accounts, and shows the merged list in a RecyclerView that a search box filters.
 * getPhoneContacts checks the contacts permission, builds the request numbers and hands them to
 * getTonicContacts, which rebuilds mMixedContactDtoList and, in its network callbacks, marks the
 * matches and calls setContacts. The search watcher and the options menu both read that same
 * shared list, so whatever the last load left in it decides what is filtered and what can be
 * invited. The next action joins the selected numbers into one smsto URI and opens an SMS app with
 * a prefilled message.
 */
package com.lannozo.contacts;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannozo.R;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.commons.Analytics;
import com.lannozo.database.repository.impl.UserRepository;
import com.lannozo.dtos.ContactDto;
import com.lannozo.dtos.MixedContactDto;
import com.lannozo.dtos.PhoneContactDto;
import com.lannozo.dtos.UserDto;
import com.lannozo.main.TonicApplication;
import com.lannozo.main.TrackedFragment;
import com.lannozo.model.UserLesserDto;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.services.APICallerHelper;
import com.lannozo.services.APIError;
import com.lannozo.services.APIResponseExecutor;
import com.lannozo.services.MyApiEndpointInterface;
import com.lannozo.services.ServiceGenerator;
import com.lannozo.updates.SimpleSectionedRecyclerViewAdapter;
import com.lannozo.utils.ContactTools;
import com.lannozo.utils.GeneralUtils;
import com.lannozo.utils.ProgressDialogBuilder;
import com.lannozo.utils.ProgressDialogDismisser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Headers;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;

/**
 * This fragment handles to get the contacts of the phoneBook and lets the user invite his colleagues through text.
 */
public class InviteColleaguesFragment extends TrackedFragment {

    private static final String LOG_TAG = InviteColleaguesFragment.class.getSimpleName();
    /**
     * Static, so it is shared by every instance of this fragment; getTonicContacts replaces it on
     * each load, and the callbacks and setContacts all dismiss it through dismissIfNotNull, so
     * more than one dismiss call per load is expected.
     */
    private static ProgressDialog progressDialog;

    /**
     * Backend answer of the last sync; executeOnResponse overwrites it with the response, which
     * may be null.
     */
    private List<ContactDto> mContacts;
    /**
     * Full list of phone-book entries minus the own user; the search filter, the sort in
     * setContacts and the selection in getSelectedContact all work on this one list.
     */
    private List<MixedContactDto> mMixedContactDtoList;
    List<MixedContactDto> filteredList;
    private View mView;
    private FirebaseAnalytics mFirebaseAnalytics;
    // Status id of a valid (accepted) contact
    private int VALID = 2;
    /**
     * Set by either failure callback; while it is true getTonicContacts sends an empty number
     * list, and no code in this class sets it back to false.
     */
    private boolean hasErrorInContacts = false;
    private UserRepository userRepository = TonicApplication.getUserRepository();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is tagged on every creation, before any contacts are loaded.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setCurrentScreen(getActivity(), Analytics.Tags.Invite_screen.getValue(), null /* class override */);
        // The application callback is set here and set again at the end of onCreateView.
        TonicApplication.setCallback(this);
        GeneralUtils.hideKeyboard(getActivity());
        // Created here, before onCreateView can start a load, because getTonicContacts only clears
        // it and never creates it.
        mMixedContactDtoList = new ArrayList<>();
        // Needed so onOptionsItemSelected receives the next action that starts the invite.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");
        mView = inflater.inflate(R.layout.fragment_invite_colleagues, container, false);

        // The load starts here only if the permission is already granted; otherwise no request is
        // made here and the recycler gets no adapter.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            getPhoneContacts();
        }

        EditText searchEditText = mView.findViewById(R.id.inviteColleaguesSearchContactEditText);
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable mEdit) {
                String content = mEdit.toString();
                // isBlank is also true for "", so any empty or whitespace-only text, e.g. "  ",
                // restores the full list.
                if (content.equals("") || StringUtils.isBlank(content)) {
                    setContacts(mMixedContactDtoList);
                } else {
                    // The filtered result goes to setContacts, which may sort it in place by name
                    // before showing it.
                    List<MixedContactDto> filteredList = ContactTools.filterContactsList(content, mMixedContactDtoList);
                    setContacts(filteredList);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
        TonicApplication.setCallback(this);
        return mView;
    }


    /**
     * Gets the contacts from the phone book, and calls the network to get the contacts that are already registered on Tonic
     */
    public void getPhoneContacts(){
        // Checked again because the method is public and may run outside onCreateView; without
        // permission the explanation dialog is shown instead.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {

            List<UserLesserDto> phoneNumbers = ContactTools.getPhoneContacts(getActivity());

            List<PhoneContactDto> contactDtos = new ArrayList<>();
            Log.d(LOG_TAG, "getPhoneContacts");

            for (UserLesserDto contact : phoneNumbers) {
                String contactPhone = contact.getPhone();
                // replace strips every occurrence of that literal prefix, e.g. "+351912345678"
                // becomes "912345678"; numbers with other prefixes are sent unchanged.
                contactPhone = contactPhone.replace("+351","");//TODO remove all countryCodes
                contactDtos.add(new PhoneContactDto(contactPhone));
            }
            Log.e(LOG_TAG,"Sending phone numbers after removing Portugal country code (+351) (TO BE SOLVED!)");
            // The stripped numbers are only for the request; the display entries are built from
            // phoneNumbers, which keep their original form.
            getTonicContacts(contactDtos, phoneNumbers);
        } else {
            // The dialog cannot be dismissed by tapping outside, so the user must press OK, which
            // triggers the system permission request.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setMessage(R.string.give_access_explanation);
            builder
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // The permission result is delivered to the activity, not to this
                            // fragment.
                            ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.READ_CONTACTS},
                                    TonicApplication.MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                        }
                    });
            builder.show();
        }

    }


    /**
     *  Gets the contacts that are already registered on Tonic
     */
    private void getTonicContacts(List<PhoneContactDto> phones, final List<UserLesserDto> phoneContacts) {
        // Stored in the static field so the callbacks and setContacts can dismiss it after the
        // request ends.
        progressDialog = ProgressDialogBuilder.build(getActivity(),getResources().getString(R.string.progress_please_wait),getResources().getString(R.string.progress_sync_contacts));
        progressDialog.show();

        //TORemove: Use userDto instead of UserLesserDto and drop this foreach
        final MyApiEndpointInterface apiService = ServiceGenerator.createService(MyApiEndpointInterface.class);
        mContacts = new ArrayList<>();
        mMixedContactDtoList.clear();

        // May be null; then no entry is excluded and the response numbers are compared without
        // stripping a prefix.
        final UserDto ownerUserDto = userRepository.getOwnUser(TonicApplication.getRealm());
        for(UserLesserDto user : phoneContacts){
            // Skips null entries and any entry whose phone string equals the own phone exactly;
            // StringUtils.equals treats two nulls as equal, so a null phone on both sides is also
            // skipped.
            if(user != null && (ownerUserDto == null || !StringUtils.equals(user.getPhone(), ownerUserDto.getPhone()))){
                MixedContactDto mixedContactDto= new MixedContactDto();
                // Only first name, photo, number type, label and phone are copied; the last name
                // stays as a new UserDto leaves it until a backend match replaces the whole
                // object.
                UserDto userDto=new UserDto();
                userDto.setFirstName(user.getFirstName());
                userDto.setExternalPhotoUrl(user.getPhoto());
                userDto.setPhoneNumberType(user.getPhoneNumberType());
                userDto.setPhoneNumberLabel(user.getPhoneNumberLabel());
                userDto.setPhone(user.getPhone());
                mixedContactDto.setUserDto(userDto);
                // Entries are appended to the list kept by the fragment, which is cleared above,
                // so calling getPhoneContacts again does not add a second copy of each contact.
                mMixedContactDtoList.add(mixedContactDto);
            }
        }

        // Per the comment below, the token is "" when no Facebook account is linked, which picks
        // the access-token endpoint.
        String idToken = TonicApplication.getIdToken(); // if FB authentication, then use idToken, else use accessToken
        // After an earlier failed sync the request carries no numbers, so the response can match
        // nothing and the list shows only phone-book entries.
        if(hasErrorInContacts){
            phones = new ArrayList<>();
        }

        //If idToken ("" if not Facebook account linked), then call Tonic API with FBA, else just call with account accessToken
        Call<List<ContactDto>> call = (!idToken.equals("")) ? apiService.getContactsFBA("JWT " + idToken, phones) : apiService.getContacts(TonicApplication.getAccessToken(), phones);

        // The list is already filled before the call, so the search box and selection work on
        // unmarked entries while the request is running.
        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call, new APIResponseExecutor<List<ContactDto>>() {

                    @Override
                    public void executeOnResponse(List<ContactDto> data, Headers headers) {
                        // A null body skips the matching, and the list is shown with no entry
                        // marked.
                        mContacts = data;
                        if (mContacts != null) {
                            // Every phone entry is compared with every response item, so the work
                            // grows with the product of the two list sizes.
                            for (MixedContactDto mixedContact : mMixedContactDtoList) {
                                for (ContactDto contactDto : mContacts) {
                                    if (contactDto != null) {
                                        // Only items whose contact status id equals VALID (2) can
                                        // match; getContact and getStatus are dereferenced without
                                        // null checks.
                                        if (contactDto.getContact().getStatus().getId() == VALID) {
                                            String contactDtoPhoneNumber = contactDto.getContact().getPhone(); //From backend
                                            String userLesserDtoPhoneNumber = mixedContact.getUserDto().getPhone(); //From user's phone contacts array


                                            //If the own user is known, strip its country code prefix (+CC or 00CC) before comparing
                                            if(ownerUserDto != null)
                                                userLesserDtoPhoneNumber = userLesserDtoPhoneNumber.replace("+" + ownerUserDto.getPhoneCountryCode(), "").replace("00"+ownerUserDto.getPhoneCountryCode(),"");

                                            // Exact string compare after stripping, e.g. with own
                                            // country code "1" the entry "+15551234" becomes
                                            // "5551234" and matches a backend phone of "5551234".
                                            if (userLesserDtoPhoneNumber.equals(contactDtoPhoneNumber)) {
                                                // The backend contact receives the phone-book name,
                                                // the original unstripped phone and the number type
                                                // and label, then replaces the entry's UserDto, so
                                                // the row keeps local details but carries backend
                                                // data.
                                                contactDto.getContact().setFirstName(mixedContact.getUserDto().getFirstName());
                                                contactDto.getContact().setLastName(mixedContact.getUserDto().getLastName());
                                                contactDto.getContact().setPhone(mixedContact.getUserDto().getPhone());
                                                contactDto.getContact().setPhoneNumberType(mixedContact.getUserDto().getPhoneNumberType());
                                                contactDto.getContact().setPhoneNumberLabel(mixedContact.getUserDto().getPhoneNumberLabel());
                                                mixedContact.setUserDto(contactDto.getContact());
                                                // Because the replacement keeps the original phone,
                                                // a later response item with the same number can
                                                // match this entry again and replace it once more.
                                                mixedContact.setisTonicContact(true);
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        // Dismissed before redrawing so the dialog is gone when the marked list
                        // appears.
                        ProgressDialogDismisser.dismissIfNotNull(LOG_TAG, progressDialog);
                        setContacts(mMixedContactDtoList);
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(List<ContactDto> data, Headers headers, APIError error) {
                        // The list is still shown, with every entry unmarked.
                        ProgressDialogDismisser.dismissIfNotNull(LOG_TAG, progressDialog);
                        setContacts(mMixedContactDtoList);
                        hasErrorInContacts = true;
                        NewRelicManager.Companion.trackAppScreenErrorCustomEvent("inviteColleagues", "InviteColleagues", error.getMessage(), "","Method(getTonicContacts): executeOnResponseNotSuccessful");
                        Activity activity = getActivity();
                        if (activity != null) {
                            TonicApplication currentApplicationObject = (TonicApplication) activity.getApplication();
                            // The toast is shown through the static helper; the activity check
                            // only decides whether to show it or log instead.
                            TonicApplication.showToast(getResources().getString(R.string.error_cant_retrieve_contacts), Toast.LENGTH_SHORT);
                        } else {
                            Log.e(LOG_TAG, "Tried to show a toast after the activity is gone.");
                        }
                    }

                    @Override
                    public void executeOnFailure(Throwable t) {
                        ProgressDialogDismisser.dismissIfNotNull(LOG_TAG, progressDialog);
                        hasErrorInContacts = true;
                        NewRelicManager.Companion.trackAppScreenErrorCustomEvent("inviteColleagues", "InviteColleagues", t.getMessage(), "","Method(getTonicContacts): executeOnFailure");
                        // Unlike the unsuccessful-response path, no toast is shown here; it only
                        // logs when the activity is gone.
                        if (getActivity() == null) {
                            Log.e(LOG_TAG, "Tried to show a toast after the activity is gone.");
                        }
                        // Shown last so the phone-book entries stay usable after a network
                        // failure.
                        setContacts(mMixedContactDtoList);
                    }
                }, null
        );


    }

    /**
     * This method sets the textViews and adapter to the RecyclerView that will display all the contacts
     * @param result contacts to display
     * @throws NullPointerException if the view is not available
     */
    private void setContacts(List<MixedContactDto> result) throws NullPointerException {
        RecyclerView mRecyclerView;

        // Needs mView from onCreateView; each call sets a new layout manager and adapter instead
        // of updating the existing ones.
        mRecyclerView = mView.findViewById(R.id.recyclerViewContacts);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Sorts the given list in place, so passing the shared list reorders mMixedContactDtoList
        // itself; a first item that is a header means the list already has sections and is left as
        // it is.
        if (result.size()>0 && result.get(0).getHeader() == null){
            Collections.sort(result, new Comparator<MixedContactDto>() {
                // Keys are "first last" for users and the group name otherwise; String.compareTo
                // compares UTF-16 values, so "bob" sorts after "Zoe".
                @Override
                public int compare(MixedContactDto o1, MixedContactDto o2) {
                    //This comparator sorts by name, each compared item (o1 and o2) being either a user or a group

                    String name1 = null;
                    if(o1.getUserDto() != null)
                        name1 = o1.getUserDto().getFirstName() + " " + o1.getUserDto().getLastName();
                    else
                        name1 = o1.getGroupDto().getName();//TODO: is there something to do in lastName for Group?


                    String name2 = null;
                    if(o2.getUserDto() != null)
                        name2 = o2.getUserDto().getFirstName() + " " + o2.getUserDto().getLastName();
                    else
                        name2 = o2.getGroupDto().getName();//TODO: is there something to do in lastName for Group?

                    return name1.compareTo(name2);
                }
            });
        }

        // The adapter gets the same list object, so later in-place changes to it are seen by the
        // adapter.
        InviteColleaguesAdapter mContactsAdapter = new InviteColleaguesAdapter(getActivity(), result);

        // The zero-length array only types toArray; with an empty sections list the sectioned
        // adapter shows no header rows.
        SimpleSectionedRecyclerViewAdapter.Section[] dummy = new SimpleSectionedRecyclerViewAdapter.Section[0];
        List<SimpleSectionedRecyclerViewAdapter.Section> sections = new ArrayList<>();
        SimpleSectionedRecyclerViewAdapter mSectionedAdapter = new SimpleSectionedRecyclerViewAdapter(getActivity(), R.layout.section_contacts, R.id.contactsHeaderTitle, mContactsAdapter);
        mSectionedAdapter.setSections(sections.toArray(dummy));
        mRecyclerView.setAdapter(mSectionedAdapter);
        ProgressDialogDismisser.dismissIfNotNull(LOG_TAG, progressDialog);

    }

    /**
     * This method sets the headers of the Contacts view depending on the first letter of each contact
     * Has to be used with sections like SimpleSectionedRecyclerViewAdapter
     * @param result Contacts to be modified and have headers inserted
     */
    private void setHeaders(List<MixedContactDto> result) {
        // result.size() is read on each pass because headers are inserted while looping, and i++
        // after an insert steps past the new header.
        for (int i = 0; i < result.size() - 1; i++) {
            MixedContactDto userDto = result.get(i);
            MixedContactDto nextUserDto = result.get(i + 1);
            char letter;
            // On the first pass a header goes to index 0, pushing the first contact to index 1,
            // which the next pass then compares with its follower.
            if (i == 0){
                if(userDto.getUserDto() != null)
                    letter = userDto.getUserDto().getFirstName().charAt(0);
                else
                    letter = userDto.getGroupDto().getName().charAt(0);

                if (Character.isDigit(letter)) {
                    letter = '#';
                }
                userDto = new MixedContactDto();
                userDto.setHeader(String.valueOf(letter));
                result.add(0, userDto);
            } else {
                char letterOne = '\0';
                if(userDto.getUserDto() != null)
                    letterOne = userDto.getUserDto().getFirstName().charAt(0);
                else if(userDto.getGroupDto().getName() != null)
                    letterOne = userDto.getGroupDto().getName().charAt(0);

                char letterTwo = '\0';
                if(nextUserDto.getUserDto() != null)
                    letterTwo = nextUserDto.getUserDto().getFirstName().charAt(0);
                else if(nextUserDto.getGroupDto().getName() != null)
                    letterTwo = nextUserDto.getGroupDto().getName().charAt(0);

                // E.g. "Ana" followed by "Bruno" inserts header "B" between them; the first header
                // turns a digit into "#", but headers inserted later keep the digit.
                if (letterOne != letterTwo) {
                    MixedContactDto header = new MixedContactDto();
                    header.setHeader(String.valueOf(letterTwo));
                    result.add(i + 1, header);
                    i++;
                }
            }
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the next action acts, but true is returned for every item, so this fragment
        // consumes all menu selections.
        if (id == R.id.action_contacts_next) {
            getSelectedContact();
        }
        return true;
    }


    /**
     * Checks which contacts are selected and sends to all the selected contacts a text.
     */
    private void getSelectedContact() {
        int selectedCount=0;
        String phoneNumbers = "";

        // Selections are read from the full list, not from the filtered list currently shown.
        for (MixedContactDto contact : mMixedContactDtoList) {
            if (contact.isSelected()) {
                if (phoneNumbers.equals("")) {
                    phoneNumbers = contact.getUserDto().getPhone();
                } else {
                    // Numbers are joined with ";", e.g. "111" and "222" give "111;222", the form
                    // put after "smsto:".
                    phoneNumbers = phoneNumbers + ";" + contact.getUserDto().getPhone();
                }
                selectedCount++;
            }
        }
        // With nothing selected only a toast is shown; no SMS app opens and no event is logged.
        if (!phoneNumbers.equals("")) {
            inviteColleagues(phoneNumbers);
            //Track
            Bundle bundle = new Bundle();
            // The event carries how many contacts were invited.
            bundle.putInt("recipient_nr",selectedCount);
            // Which tracking call runs depends on the type of the host activity.
            if( getActivity() instanceof InviteColleaguesActivity){
                MixPanelAnalytics.trackSidebarInviteTapped(TonicApplication.getCountryCodeFromSharedPreferences());
            }else{
                Log.e("TESTE","TESTE trackMessagingInviteTapped");
                MixPanelAnalytics.trackMessagingInviteTapped(TonicApplication.getCountryCodeFromSharedPreferences());
            }
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            mFirebaseAnalytics.logEvent(Analytics.Tags.Urgent_button.getValue(),bundle);


        } else {
            TonicApplication.showToast(getResources().getString(R.string.contacts_please_select), Toast.LENGTH_SHORT);
        }
    }

    /**
     * After selecting the contacts, this method opens the app that handles sms to send a text!
     * @param phoneNumbers semicolon-separated phone numbers of the recipients
     */
    private void inviteColleagues (String phoneNumbers) {
        // The whole semicolon list forms one URI, so one SMS screen is opened for all recipients.
        Uri uri = Uri.parse("smsto:" + phoneNumbers);
        Log.d(LOG_TAG, phoneNumbers);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // "sms_body" prefills the message text in the SMS app.
        intent.putExtra("sms_body", getResources().getString(R.string.invite_colleagues_message));
        // startActivity throws ActivityNotFoundException if no installed app handles SENDTO with
        // an smsto URI.
        startActivity(intent);
    }

    /**
     * Listener for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Overloads for a URI or a plain string; this fragment never calls either.
         */
        void onFragmentInteraction(Uri uri);

        void onFragmentInteraction(String s);
    }

}
