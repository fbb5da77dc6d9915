package com.lannozo.updates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannozo.R;
import com.lannozo.commons.Analytics;
import com.lannozo.dtos.NewsDto;
import com.lannozo.main.TonicApplication;

import java.util.List;

/**
 * Class for putting related data of the news into the grid cells
 */
class TopicPreviewGridAdapter extends BaseAdapter {
    /**
     * Context is cast to Activity for analytics and transitions, so it must be an Activity
     * context.
     */
    private final Context mContext;
    /**
     * Holds the caller's list itself; the fragment appends to this same list and then calls
     * notifyDataSetChanged.
     */
    private final List<NewsDto> newsList;
    private FirebaseAnalytics mFirebaseAnalytics;

    // Constructor with the news list
    public TopicPreviewGridAdapter(Context context, List<NewsDto> newsList) {
        Log.e("TESTE", "TopicPreviewGridAdapter constructor");
        this.mContext = context;
        this.newsList = newsList;
    }

    // Number of elements in the grid
    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids and items are not provided; nothing here may rely on getItemId or getItem.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    // Build the XML structure
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the LayoutInflater from the context
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the cell layout
        View gridView = inflater.inflate(R.layout.grid_main_topic_preview_single, parent, false);

        // Check if it is the first position, then hide the view above the News
        View shadowAboveImage = gridView.findViewById(R.id.newsShadowAboveImage);
        // Each cell is freshly inflated, so visibility is set in both branches explicitly.
        if (position == 0){
            shadowAboveImage.setVisibility(View.GONE);
        }
        else {
            shadowAboveImage.setVisibility(View.VISIBLE);
        }

        NewsDto newsDto = newsList.get(position);
        final NewsDto item = newsDto;

        // Get the title of the current news
        TextView newsTitle = gridView.findViewById(R.id.newsTitlePreviewSingle);
        newsTitle.setText(newsDto.getTitle());

        // Get the author of the current news
        TextView newsAuthor = gridView.findViewById(R.id.newsPublishedAuthorPreviewSingle);
        String publicationAuthor = newsDto.getPublicationAuthor();
        // If not null, show the "Published by" text with the author
        if (publicationAuthor != null && !publicationAuthor.isEmpty()) {
            newsAuthor.setText(
                    mContext.getResources().getString(R.string.updates_from_published_author)
                            + " " + publicationAuthor);
            newsAuthor.setVisibility(View.VISIBLE);
        }
        // If null, do not print nothing
        else {
            newsAuthor.setVisibility(View.GONE);
        }

        // Get the date of publication of the current news and show it in the XML
        TextView newsDate = gridView.findViewById(R.id.newsDatePreviewSingle);
        long publicationDate =  newsDto.getPublicationDate();
        // A date of 0 is treated as "no date" and hides the field; other values are epoch
        // milliseconds formatted with the device's date format.
        if (publicationDate == 0){
            // Hide this field if there is no date
            newsDate.setVisibility(View.GONE);
        }
        else{
            newsDate.setText(DateFormat.getDateFormat(mContext).format(publicationDate));
            newsDate.setVisibility(View.VISIBLE);
        }

        // Load the header image using Glide
        Uri serverImageURI = Uri.parse(TonicApplication.getAPIBaseURL() + newsDto.getHeaderImage());
        ImageView headerImage = gridView.findViewById(R.id.newsImagePreviewSingle);
        Glide.with(headerImage.getContext())                    // Use the image view context
                .load(serverImageURI)               // Load the media file
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(headerImage);                         // Load the image into a target (View)

        // Report the current screen to Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        // The screen name is reported for every cell bound, so scrolling reports the most recently
        // bound cell's title.
        String level = Analytics.Tags.Updates_screen_level_2.getValue();
        // If the news has a header image, append its title to the screen name
        if (item.getHeaderImage() != null) {
            level = level + "_" + item.getTitle();
        }
        mFirebaseAnalytics.setCurrentScreen((Activity) mContext, level, null);

        // Open the selected news on click
        gridView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Activity activity = (Activity) mContext;
                // These extra keys must match what NewsActivity reads.
                Intent intent = new Intent(mContext, NewsActivity.class);
                // Pass the info of the news to the Activity
                intent.putExtra("newsId", item.getId());
                intent.putExtra("newsTitle", item.getTitle());
                intent.putExtra("newsHeaderImage", item.getHeaderImage());
                intent.putExtra("newsPublicationAuthor", item.getPublicationAuthor());
                intent.putExtra("newsBody", item.getBody());
                mContext.startActivity(intent);
                // Add opening animation to the NewsActivity
                activity.overridePendingTransition(R.anim.animation_enter_left_right, R.anim.animation_exit_left_right);
            }
        });

        return gridView;
    }
}
