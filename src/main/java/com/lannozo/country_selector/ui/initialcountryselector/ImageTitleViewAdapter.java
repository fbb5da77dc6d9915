/*
 * Shows country rows in a RecyclerView, each with a title, an optional image and a divider, and
 * forwards taps to a listener. setItems replaces the backing list and caches its size. That size
 * drives both getItemCount and the last-row check that hides the divider.
 */
package com.lannozo.country_selector.ui.initialcountryselector;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lannozo.R;

import java.util.ArrayList;
import java.util.List;

public class ImageTitleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<TitleImageViewModel> items	= new ArrayList<>();

	private Integer itemCount = 0;

	/**
	 * Called with the tapped row's item. It must be set before any row with an id is tapped.
	 */
	public ImageTitleViewAdapterInteractionListener listener;

	public interface ImageTitleViewAdapterInteractionListener {
		void onItemClick(TitleImageViewModel item);
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		View view;
		view = inflater.inflate(R.layout.item_country, viewGroup, false);
		return new ItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
		TitleImageViewModel item = items.get(position);
		ItemViewHolder holder = (ItemViewHolder) viewHolder;

		// Rows without an id, such as the trailing spacing entry the view model appends, get no
		// title, no click handler and no border.
		if (item.getId() == null) {
			holder.itemView.setClickable(false);
			holder.itemView.setFocusable(false);
			holder.imageBorder.setVisibility(View.GONE);
		} else {
			holder.title.setText(item.getTitle());
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(item);
				}
			});

			// A remote URL wins over a drawable. The image is loaded with a circle crop, cached on
			// disk under DiskCacheStrategy.ALL, and framed by the border view.
			if (item.getImageUrl() != null) {
				String imageUrl = item.getImageUrl();
				Glide.with(holder.imageView.getContext()).load(Uri.parse(imageUrl)).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
				holder.imageBorder.setVisibility(View.VISIBLE);

			} else if (item.getDrawable() != -1) {
				holder.imageView.setImageResource(item.getDrawable());
				holder.imageBorder.setVisibility(View.GONE);
			}
		}
		// Hides the divider only under the last row; with 5 items, that is position 4.
		if (itemCount == position + 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return itemCount;
	}

	/**
	 * Keeps the given list reference rather than a copy, and notifyDataSetChanged rebinds every
	 * row.
	 */
	public void setItems(List<TitleImageViewModel> items) {
		this.items = items;
		itemCount = items.size();
		notifyDataSetChanged();
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder {

		TextView title;
		ImageView imageView;
		View divider;
		View imageBorder;

		ItemViewHolder(View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.title);
			imageView = itemView.findViewById(R.id.image_view);
			divider = itemView.findViewById(R.id.divider);
			imageBorder = itemView.findViewById(R.id.border);
		}
	}
}
