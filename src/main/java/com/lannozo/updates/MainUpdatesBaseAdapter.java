/*
 * Lists news topics as cards in a RecyclerView. A click on a card opens either the topic's
 * external HTML page in WebDisplayActivity or the topic itself in TopicActivity. During binding,
 * if TonicApplication holds a pending topic id that matches the card, the adapter clicks the card
 * itself and then resets the pending id to -1.
 */
package com.lannozo.updates;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannozo.R;
import com.lannozo.dtos.NewsTopicDto;
import com.lannozo.main.TonicApplication;
import com.lannozo.model.NewsTopic;

import java.util.ArrayList;
import java.util.List;

class MainUpdatesBaseAdapter extends RecyclerView.Adapter<MainUpdatesViewHolder> {

	private static final NewsTopic newsTopic = new NewsTopic();
	/**
	 * This empty default keeps getItemCount at 0 when the constructor receives null.
	 */
	private List<NewsTopicDto> newsTopics = new ArrayList <>();
	private Activity activity;

	public MainUpdatesBaseAdapter(Activity activity, List<NewsTopicDto> newsTopics) {
		this.activity = activity;
		if (newsTopics != null){
			// The caller's list is stored by reference, so later changes to it show up here after
			// a notify call.
			this.newsTopics = newsTopics;
		}
	}

	@Override
	public MainUpdatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view is inflated with attachToRoot false because the RecyclerView attaches it.
		View convertView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.section_news,
				parent, false);
		return new MainUpdatesViewHolder(convertView);
	}

	@Override
	public void onBindViewHolder(MainUpdatesViewHolder mainUpdatesViewHolder, int i) {

		// Holders are reused, so visibility is set again on every bind.
		mainUpdatesViewHolder.draweeView.setVisibility(View.VISIBLE);
		mainUpdatesViewHolder.title.setVisibility(View.VISIBLE);

		NewsTopicDto dto = newsTopics.get(i);

		// The listener captures this position's dto, and a later rebind replaces it.
		mainUpdatesViewHolder.frameLayout.setOnClickListener(view -> {
			if (dto.isExternalHtml()) {//for html topics
				Intent intent = new Intent(activity, WebDisplayActivity.class);
				intent.putExtra(WebDisplayActivity.EXTRA_HTML_LINK, dto.getHtmlLink());
				activity.startActivityForResult(intent, 1);
				activity.overridePendingTransition(R.anim.animation_enter_left_right, R.anim.animation_exit_left_right);
			} else {
				Intent intent = new Intent(activity, TopicActivity.class);
				intent.putExtra("newsId", dto.getId());
				intent.putExtra("newsTitle", dto.getDescription());

				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.animation_enter_left_right, R.anim.animation_exit_left_right);
			}

		});

		//load image for news
		String headerImage = dto.getHeaderImage();

		if (headerImage != null && !headerImage.isEmpty()) {
			// The header image path is relative and is appended to the API base URL.
			Uri uri = Uri.parse(TonicApplication.getAPIBaseURL() + headerImage);
			mainUpdatesViewHolder.draweeView.setFadingEdgeLength(0);
			mainUpdatesViewHolder.draweeView.setImageURI(uri);
		}
		//open any specific topic from update as requested
		int savedUpdateItem = TonicApplication.getUpdateItem();
		// -1 means no topic is waiting to be opened.
		if (savedUpdateItem != -1 ){
			if (dto.getId() == savedUpdateItem) {
				// This must come after the click listener above is set, because performClick runs
				// that listener.
				mainUpdatesViewHolder.frameLayout.performClick(); // open the topic directly
				// Clearing the id makes the topic open only once instead of on every rebind of
				// this card.
				TonicApplication.saveUpdateItemToBeOpened(-1);
			}
		}
	}
	@Override
	public int getItemCount() {
		return newsTopics.size();
	}
}
