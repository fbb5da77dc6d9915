/*
 * Binds a list of MixedContactDto rows into RecyclerView items that share one layout. A row with a
 * user DTO shows a name, a phone line with its type label, an avatar and a checkbox, while a row
 * without one shows only its header text. Ticking a checkbox writes the state back into the row's
 * DTO, and each DTO keeps a reference to the checkbox it was last bound to. imageMap records photo
 * URLs whose load failed, so later binds show the initials placeholder without retrying. Rows with
 * the isTonicContact flag show a logo in place of the checkbox.
 */
package com.lannozo.contacts;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lannozo.R;
import com.lannozo.dtos.MixedContactDto;
import com.lannozo.utils.ContactTools;
import com.lannozo.utils.MediaUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteColleaguesAdapter extends RecyclerView.Adapter<InviteColleaguesAdapter.SimpleViewHolder> {

    private static final String LOG_TAG = "UserProfileFragment";
    private final Activity mActivity;
    private final List<MixedContactDto> contactsList;
    /**
     * Starts at 0 and moves by one on each checkbox toggle in onBindViewHolder.
     */
    private int selectedContacts;
    private int selectedGroups;
    private boolean resetCheckbox;

    /**
     * Keys are photo URLs whose Glide load failed, mapped to a marker value. Nothing removes
     * entries, so a URL that failed once is not reloaded while this adapter lives.
     */
    private Map<String, String> imageMap;

    /**
     * A position of -1 appends; for example, with 5 rows add("B", -1) inserts at index 5. Any
     * other position must lie in 0..size, or List.add throws IndexOutOfBoundsException.
     */
    public void add(String item, int position) {
        position = position == -1 ? getItemCount() : position;

        // The item is a header entry of contactsList, the list that getItemCount and binding read.
        MixedContactDto header = new MixedContactDto();
        header.setHeader(item);
        contactsList.add(position, header);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        // Positions at or past the end are ignored; a negative position still reaches List.remove,
        // which throws.
        if (position < getItemCount() ) {
            contactsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * A non-null list is shared rather than copied, so the caller's own changes to it need a
     * notify call before the RecyclerView sees them.
     */
    public InviteColleaguesAdapter(Activity activity, List<MixedContactDto> contactDtoList) {
        mActivity = activity;

        if (contactDtoList != null) {
            this.contactsList = contactDtoList;
        } else {
            this.contactsList = new ArrayList<>();
        }

        this.imageMap = new HashMap<>();
    }

    @Override
    public InviteColleaguesAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and contact rows use the same layout; onBindViewHolder shows or hides its
        // sections per row.
        View view = mActivity.getLayoutInflater().inflate(R.layout.section_invite_colleagues, parent, false);
        return new SimpleViewHolder(view);
    }
    
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // Header rows hide this layout and holders are recycled, so it is made visible again
        // before deciding.
        holder.contactInfoLayout.setVisibility(View.VISIBLE);

        // Removing the old listener first stops setChecked on a recycled box from firing the
        // previous row's listener and changing that row's DTO and the counter.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(contactsList.get(position).isSelected());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the value fixed at bind time, captured by this anonymous listener.
                contactsList.get(position).setSelected(isChecked);

                if (isChecked) {
                    selectedContacts = selectedContacts + 1;
                } else {
                    selectedContacts = selectedContacts - 1;
                }
                contactsList.get(position).setSelected(isChecked);
                contactsList.get(position).getCheckBox().setChecked(isChecked);
            }
        });
        // Links the DTO to this holder's checkbox, which the listener above updates through
        // getCheckBox.
        contactsList.get(position).setCheckBox(holder.checkBox);

        if (contactsList.get(position).getUserDto() != null) {
            holder.title.setText(contactsList.get(position).getUserDto().getFirstName());

            String labelPhoneType = "";
            // A non-zero phone type gets the platform's localized type label, type 0 falls back to
            // the custom label, and with neither the prefix is empty; for example a mobile number
            // reads as "Mobile: " followed by the number.
            if (contactsList.get(position).getUserDto().getPhoneNumberType() != 0) {
                labelPhoneType = ContactsContract.CommonDataKinds.Phone.getTypeLabel(mActivity.getResources(), contactsList.get(position).getUserDto().getPhoneNumberType(), "") + ": ";

            } else if (contactsList.get(position).getUserDto().getPhoneNumberLabel() != null) {
                labelPhoneType = contactsList.get(position).getUserDto().getPhoneNumberLabel() + ": ";
            }

            String descriptionLabel = labelPhoneType + contactsList.get(position).getUserDto().getPhone();


            holder.description.setText(descriptionLabel);
            holder.description.setVisibility(View.VISIBLE);

            String initials = ContactTools.getInitials(contactsList.get(position).getUserDto().getFirstName(), contactsList.get(position).getUserDto().getLastName());
            String external_photo_url = contactsList.get(position).getUserDto().getExternalPhotoUrl() != null ? contactsList.get(position).getUserDto().getExternalPhotoUrl() : "";

            if(external_photo_url != null) {
                // URLs containing "/users/photos/" are rewritten by MediaUtils.generatePhotoUrl;
                // any other URL is used as given.
                external_photo_url = external_photo_url.contains("/users/photos/") ? MediaUtils.generatePhotoUrl(contactsList.get(position).getUserDto().getExternalPhotoUrl()) : external_photo_url;
            }

            // The circle behind the initials gets its colour from
            // ContactTools.getColorForUser(initials), so equal initials get the same colour.
            Glide.with(holder.avatar.getContext())
                    .load(ContactTools.getColorForUser(initials))
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.avatar);
            holder.avatarText.setText(initials);

            // The photo view is shown first, and the load listener swaps to the initials
            // placeholder if loading fails.
            holder.inviteColleaguesAvatarLayout.setVisibility(View.GONE);
            holder.draweeView.setVisibility(View.VISIBLE);

            // The anonymous listener needs an effectively final copy of the URL it records on
            // failure.
            final String finalPhoto = external_photo_url;

            if (!imageMap.containsKey(external_photo_url)) {

                // DiskCacheStrategy.ALL keeps both the fetched data and the decoded image on disk.
                Glide.with(holder.draweeView.getContext())
                        .load(Uri.parse(external_photo_url))
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                imageMap.put(finalPhoto, "loadedOnce");

                                Log.e(LOG_TAG, "Error loading " + e.getMessage());
                                holder.inviteColleaguesAvatarLayout.setVisibility(View.VISIBLE);
                                holder.draweeView.setVisibility(View.GONE);
                                // Returning false leaves Glide's own failure handling for the
                                // target in place.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.inviteColleaguesAvatarLayout.setVisibility(View.GONE);
                                holder.draweeView.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(holder.draweeView);

            } else {
                // Clearing cancels any load still pending for the holder's previous row and drops
                // its image before the view is hidden.
                Glide.with(holder.draweeView.getContext()).clear(holder.draweeView);
                holder.inviteColleaguesAvatarLayout.setVisibility(View.VISIBLE);
                holder.draweeView.setVisibility(View.GONE);
            }

        } else {
            // Header rows show only the header title; the contact section is hidden.
            holder.contactsHeaderTitle.setText(contactsList.get(position).getHeader());
            holder.contactInfoLayout.setVisibility(View.GONE);
        }

        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate();

        // dontAnimate shows the logo at once, without Glide's default transition.
        Glide.with(mActivity)
                .load(R.drawable.tonic_user_icon)
                .apply(requestOptions)
                .into(holder.tonicLogo);

        // Header rows also reach this check, so their checkbox and logo visibility follow the same
        // flag.
        if (contactsList.get(position).isTonicContact()) {
            holder.tonicLogo.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);

        } else {
            holder.tonicLogo.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return contactsList.size();
    }


    // Provide a reference to the views for each data item
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per inflated item and reused on each bind.
         */
        public final TextView title;
        public final TextView description;
        public final ImageView draweeView;
        public final TextView contactsHeaderTitle;
        public final AppCompatCheckBox checkBox;
        public final ImageView tonicLogo;
        public final LinearLayout contactInfoLayout;
        public final FrameLayout inviteColleaguesAvatarLayout;
        public final ImageView avatar;
        public final TextView avatarText;

        public SimpleViewHolder(View view) {
            super(view);

            contactInfoLayout = view.findViewById(R.id.contactInfoLayout);
            contactsHeaderTitle = view.findViewById(R.id.contactsHeaderTitle);
            title = view.findViewById(R.id.contactTitle);
            description = view.findViewById(R.id.contactDescription);
            draweeView = view.findViewById(R.id.section_image);
            checkBox = view.findViewById(R.id.contactsCheckBox);
            inviteColleaguesAvatarLayout = view.findViewById(R.id.invite_colleagues_avatar_placeholder);
            avatar = view.findViewById(R.id.invite_colleagues_item_avatar);
            avatarText = view.findViewById(R.id.invite_colleagues_message_author_initials);
            tonicLogo = view.findViewById(R.id.isContact);
        }
    }
}
