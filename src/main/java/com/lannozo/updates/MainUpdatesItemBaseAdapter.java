/*
 * Binds a list of update items into cards inflated from one shared layout, where each bind shows
 * exactly one of three sub-layouts (left, right or hero) and hides the other two. The constructor
 * keeps the full list for positions and builds a second list of the non-hero, numbered items,
 * which supplies the two-digit order numbers. Each bind also loads the background image through
 * Glide, styles an optional label, and wires the card click to open either the telemedicine screen
 * or a web view. When an item's id matches the update id the application stored for a
 * notification, binding clicks that card and clears the stored id.
 */
package com.lannozo.updates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannozo.R;
import com.lannozo.dtos.UpdatesItemDto;
import com.lannozo.main.TonicApplication;
import com.lannozo.telemedicine.TelemedicineActivity;
import com.lannozo.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

class MainUpdatesItemBaseAdapter extends RecyclerView.Adapter<MainUpdatesViewHolder> {
    private Activity activity;
    /**
     * Backs positions and the item count; when the constructor receives null it stays an empty
     * list, so the adapter shows nothing.
     */
    private List<UpdatesItemDto> updatesItems = new ArrayList<>();
    /**
     * Holds only items that are neither hero nor unnumbered, in their list order; an item's index
     * here, plus one, is the number it displays.
     */
    private List<UpdatesItemDto> updatesItemsNormal = new ArrayList<>();

    public MainUpdatesItemBaseAdapter(Activity activity, List<UpdatesItemDto> updatesItems) {
        this.activity = activity;
        if (updatesItems != null) {
            // The caller's list is kept by reference, and updatesItemsNormal is built only once
            // here, so the numbering reflects the list contents at construction time.
            this.updatesItems = updatesItems;

            for (UpdatesItemDto currentItem : updatesItems) {
                if (!currentItem.isHero() && !currentItem.isUnnumbered()) {
                    updatesItemsNormal.add(currentItem);
                }
            }
        }
    }

    @Override
    public MainUpdatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context rather than the activity, and attachToRoot is
        // false because RecyclerView attaches the item view itself.
        Context context = activity.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View v = inflater.inflate(R.layout.section_news, parent, false);

        // Return a new holder instance
        return new MainUpdatesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MainUpdatesViewHolder mainUpdatesViewHolder, int position) {
        final UpdatesItemDto updatesItemDto = updatesItems.get(position);
        // The tag records which item this holder currently shows; the image callback below
        // compares against it to drop results that arrive for an earlier bind.
        mainUpdatesViewHolder.itemView.setTag(updatesItemDto);

        // The listener is replaced on every bind, so it always refers to the item now shown; the
        // notification redirect at the end of this method triggers it through performClick.
        mainUpdatesViewHolder.frameLayout.setOnClickListener(view -> {
            // Only a metaFeature exactly equal to "video_consult" opens the telemedicine screen; a
            // null attributes object or metaFeature falls through to the web view.
            if (updatesItemDto.getAttributes() != null && updatesItemDto.getAttributes().getMetaFeature() != null &&
                    updatesItemDto.getAttributes().getMetaFeature().equals("video_consult")) {

                Intent telemedicineIntent = new Intent(activity, TelemedicineActivity.class);
                activity.startActivity(telemedicineIntent);
                activity.overridePendingTransition(R.anim.animation_enter_left_right, R.anim.animation_exit_left_right);

            } else {
                // Defaults to false when attributes or the flag are null, and is passed to the web
                // screen under the "native_loaders" extra.
                boolean webViewPreloaders = false;
                if (updatesItemDto.getAttributes() != null && updatesItemDto.getAttributes().getEnableNativeLoaders() != null) {
                    webViewPreloaders = updatesItemDto.getAttributes().getEnableNativeLoaders();
                }

                Intent detailIntent = new Intent(activity, WebDisplayActivity.class);
                detailIntent.putExtra(WebDisplayActivity.EXTRA_HTML_LINK, updatesItemDto.getUrl());
                detailIntent.putExtra("native_loaders", webViewPreloaders);
                // Started for a result, so the outcome is delivered to the activity's
                // onActivityResult with request code 1.
                activity.startActivityForResult(detailIntent, 1);
                activity.overridePendingTransition(R.anim.animation_enter_left_right, R.anim.animation_exit_left_right);
            }
        });

        String backgroundImageURL = updatesItemDto.getBackground_image();
        // With a null or empty URL no Glide request is made, so no background is set during this
        // bind.
        if (backgroundImageURL != null && !backgroundImageURL.isEmpty()) {
            Uri imageUri = Uri.parse(backgroundImageURL);

            // Set background for each item
            CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (mainUpdatesViewHolder.itemView.getTag() != updatesItemDto) {
                        return;
                    }
                    // The drawable goes to the same sub-layout that the text code below makes
                    // visible: hero, right, or left.
                    if (!updatesItemDto.isHero()) {
                        if (updatesItemDto.isRight()) {
                            mainUpdatesViewHolder.itemRightLayout.setBackground(resource);
                        } else {
                            mainUpdatesViewHolder.itemLayout.setBackground(resource);
                        }
                    } else {
                        mainUpdatesViewHolder.itemHeroLayout.setBackground(resource);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Nothing to release here
                }
            };

            // The target belongs to this bind and is never cancelled; a late result is ignored
            // when the holder has been rebound to another item.
            Glide.with(activity).load(imageUri).transition(DrawableTransitionOptions.withCrossFade(1000)).into(target);
        }

        if(!updatesItemDto.isHero()) {
            String numberOrder = "";
            if (!updatesItemDto.isUnnumbered()) {
                // indexOf matches by equals, and the shown number is that index plus one,
                // zero-padded to two digits: in a list [hero, A, unnumbered B, C], A shows "01"
                // and C shows "02", and a tenth numbered item shows "10".
                numberOrder = String.valueOf(updatesItemsNormal.indexOf(updatesItemDto) + 1);
                if (numberOrder.length() == 1) {
                    numberOrder = "0" + numberOrder;
                }
            }

            if (updatesItemDto.isRight()) {
                //Text color
                mainUpdatesViewHolder.itemRightOrderNumber.setTextColor(Color.parseColor(updatesItemDto.getColor()));
                mainUpdatesViewHolder.itemRightTitle.setTextColor(Color.parseColor(updatesItemDto.getColor()));
                mainUpdatesViewHolder.itemRightSubtitle.setTextColor(Color.parseColor(updatesItemDto.getColor()));

                if (!updatesItemDto.isUnnumbered()) {
                    mainUpdatesViewHolder.itemRightOrderNumber.setText(numberOrder);
                    mainUpdatesViewHolder.itemRightOrderNumber.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE, so the number view keeps its space in the
                    // layout.
                    mainUpdatesViewHolder.itemRightOrderNumber.setVisibility(View.INVISIBLE);
                }

                mainUpdatesViewHolder.itemRightTitle.setText(updatesItemDto.getTitle());
                mainUpdatesViewHolder.itemRightSubtitle.setText(updatesItemDto.getSubtitle());
                // Exactly one of the three sub-layouts stays visible; all three are set on each
                // bind because the holder may have shown another kind of item before.
                mainUpdatesViewHolder.itemLayout.setVisibility(View.GONE);
                mainUpdatesViewHolder.itemRightLayout.setVisibility(View.VISIBLE);
                mainUpdatesViewHolder.itemHeroLayout.setVisibility(View.GONE);

                // Bottom margin on last item
                if (updatesItemDto.equals(updatesItems.get(updatesItems.size()-1))) {
                    // The cast requires itemRightLayout's parent to be a FrameLayout, otherwise a
                    // ClassCastException is thrown.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainUpdatesViewHolder.itemRightLayout.getLayoutParams();
                    int padding8dp = GeneralUtils.dpToPx(activity,8);
                    int padding16dp = GeneralUtils.dpToPx(activity,16);
                    params.setMargins(padding8dp,padding16dp,padding8dp,padding16dp);
                    mainUpdatesViewHolder.itemRightLayout.setLayoutParams(params);
                }

                // Show labels
                if (updatesItemDto.getLabelData() != null) {
                    // With no label data, this side's tag is hidden instead, so a recycled holder
                    // does not keep an earlier item's label.
                    addNewTag(mainUpdatesViewHolder.labelTagNewRight, updatesItemDto);
                } else {
                    mainUpdatesViewHolder.labelTagNewRight.setVisibility(View.GONE);
                }

            } else {
                // Text color
                mainUpdatesViewHolder.itemOrderNumber.setTextColor(Color.parseColor(updatesItemDto.getColor()));
                mainUpdatesViewHolder.itemTitle.setTextColor(Color.parseColor(updatesItemDto.getColor()));
                mainUpdatesViewHolder.itemSubtitle.setTextColor(Color.parseColor(updatesItemDto.getColor()));

                if (!updatesItemDto.isUnnumbered()) {
                    mainUpdatesViewHolder.itemOrderNumber.setText(numberOrder);
                    mainUpdatesViewHolder.itemOrderNumber.setVisibility(View.VISIBLE);
                } else {
                    mainUpdatesViewHolder.itemOrderNumber.setVisibility(View.INVISIBLE);
                }

                mainUpdatesViewHolder.itemTitle.setText(updatesItemDto.getTitle());
                mainUpdatesViewHolder.itemSubtitle.setText(updatesItemDto.getSubtitle());
                mainUpdatesViewHolder.itemLayout.setVisibility(View.VISIBLE);
                mainUpdatesViewHolder.itemRightLayout.setVisibility(View.GONE);
                mainUpdatesViewHolder.itemHeroLayout.setVisibility(View.GONE);

                // Show labels
                if (updatesItemDto.getLabelData() != null) {
                    addNewTag(mainUpdatesViewHolder.labelTagNewLeft, updatesItemDto);
                } else {
                    mainUpdatesViewHolder.labelTagNewLeft.setVisibility(View.GONE);
                }
            }
        } else {
            //Text color
            mainUpdatesViewHolder.itemHeroTitle.setTextColor(Color.parseColor(updatesItemDto.getColor()));
            mainUpdatesViewHolder.itemHeroSubtitle.setTextColor(Color.parseColor(updatesItemDto.getColor()));

            mainUpdatesViewHolder.itemHeroTitle.setText(updatesItemDto.getTitle());
            mainUpdatesViewHolder.itemHeroSubtitle.setText(updatesItemDto.getSubtitle());
            mainUpdatesViewHolder.itemLayout.setVisibility(View.GONE);
            mainUpdatesViewHolder.itemRightLayout.setVisibility(View.GONE);
            mainUpdatesViewHolder.itemHeroLayout.setVisibility(View.VISIBLE);

            // Show labels
            if (updatesItemDto.getLabelData() != null) {
                addNewTag(mainUpdatesViewHolder.labelTagNewHero, updatesItemDto);
            } else {
                mainUpdatesViewHolder.labelTagNewHero.setVisibility(View.GONE);
            }
        }

        // Redirect from notification
        int updateIDFromNotification = TonicApplication.getUpdateItem();

        // The stored id is -1 when no redirect is pending; the matching item opens as soon as its
        // card is bound, and resetting the id to -1 keeps it from opening again on later binds.
        if (updateIDFromNotification != -1 && updatesItemDto.getId() == updateIDFromNotification) {
            mainUpdatesViewHolder.frameLayout.performClick();
            TonicApplication.saveUpdateItemToBeOpened(-1);
        }
    }

    @Override
    public int getItemCount() {
        return updatesItems.size();
    }

    /**
     * Applies the item's label text, text color and background tint to the given tag and makes it
     * visible; callers check that label data is not null, and both colors must parse or
     * Color.parseColor throws.
     */
    private void addNewTag(TextView tag, UpdatesItemDto updatesItemDto) {
        int backgroundColor = Color.parseColor(updatesItemDto.getLabelData().getBgColor());
        int textColor = Color.parseColor(updatesItemDto.getLabelData().getColor());

        // mutate gives this wrapped drawable its own state, so tinting one tag does not recolor
        // other drawables loaded from the same resource.
        Drawable wrappedDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(activity.getApplicationContext(), R.drawable.rounded_new_tag)).mutate();
        DrawableCompat.setTint(wrappedDrawable, backgroundColor);

        tag.setVisibility(View.VISIBLE);
        tag.setText(updatesItemDto.getLabelData().getLabel());
        tag.setTextColor(textColor);

        tag.setBackground(wrappedDrawable);
    }
}
