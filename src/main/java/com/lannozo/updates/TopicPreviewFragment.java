package com.lannozo.updates;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lannozo.R;
import com.lannozo.dtos.NewsDto;
import com.lannozo.main.TonicApplication;
import com.lannozo.main.TrackedFragment;
import com.lannozo.services.APIError;
import com.lannozo.services.ErrorUtils;
import com.lannozo.services.MyApiEndpointInterface;
import com.lannozo.services.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment showing the paged news of a topic in a grid.
 * Activities that contain this fragment must implement the
 * {@link TopicPreviewFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class TopicPreviewFragment extends TrackedFragment {

    // Tag for logging
    private static final String LOG_TAG = TopicPreviewFragment.class.getSimpleName();


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private long newsId;
    private HeaderGridView grid;
    private View view; // XML for the fragment
    private List<NewsDto> newsList  = new ArrayList<>();
    private NewsDto newsHeader;
    private View header;
    private TopicPreviewGridAdapter topicPreviewGridAdapter;
    private boolean loadMoreNews = true; // True: the scrolling should still get more news
    private long scrollingPage;
    private Call<List<NewsDto>> call; // The page request in flight, cancelled when the fragment is destroyed

    private OnFragmentInteractionListener mListener;

    public TopicPreviewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            newsId = getArguments().getLong("newsId");
            String newsTitle = getArguments().getString("newsTitle"); // Currently unused
            String newsHeaderImage = getArguments().getString("newsHeaderImage"); // Currently unused
            String newsPublicationAuthor = getArguments().getString("newsPublicationAuthor"); // Currently unused
        }

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_topic_preview, container, false);

        topicPreviewGridAdapter = new TopicPreviewGridAdapter(this.getContext(), newsList);
        // The first page is requested before the grid is looked up; the response assigns an
        // adapter to the grid only on page 0, which arrives asynchronously after this method
        // returns.
        getPagedNews();

        grid = view.findViewById(R.id.topic_preview_grid_view);
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Start loading more news if we're scrolling down and the loading is enabled
                if (firstVisibleItem + visibleItemCount >= totalItemCount && loadMoreNews) {
                    getPagedNews();
                }

            }

            @Override
            public void onScrollStateChanged(AbsListView listView, int scrollState) {
            }
        });

        return view;
    }

    /**
     * Requests the page numbered scrollingPage for newsId and appends it; scrollingPage starts at
     * 0 and advances by one only after a non-empty page.
     */
    private void getPagedNews() {

        // Disable news load until current loading is finished
        loadMoreNews = false;

        // Get the news from server
        MyApiEndpointInterface apiService =
                ServiceGenerator.createService(MyApiEndpointInterface.class);

        String ID_TOKEN = TonicApplication.getIdToken();

        // A non-empty ID token selects the JWT-authenticated call; otherwise the access token is
        // sent with the other endpoint.
        if (!ID_TOKEN.equals("")) {
            call = apiService.getNewsFBA("JWT " + ID_TOKEN, newsId, scrollingPage); // Firebase JWT token
        } else {
            call = apiService.getNews(TonicApplication.getAccessToken(), newsId, scrollingPage);
        }

        // Execute the call asynchronously. Get a response.
        call.enqueue(new Callback<List<NewsDto>>() {
            @Override
            public void onResponse(Call<List<NewsDto>> call, Response<List<NewsDto>> response) {
                if (response.isSuccessful()) {
                    // Successful response
                    if (response.body() != null) {
                        // A non-empty array of items was returned

                        if (response.body().size() > 0) {
                            Log.d(LOG_TAG, "Response is successful and has body: " +
                                    response.body());

                            // Page 0 replaces the list with the response body, so the adapter is
                            // rebuilt around that new list rather than notified.
                            if (scrollingPage == 0) {
                                // First page: reset the list and the grid
                                newsList = response.body();
                                topicPreviewGridAdapter = new TopicPreviewGridAdapter(getContext(), newsList);
                                grid.setAdapter(topicPreviewGridAdapter);
                            } else {
                                // Data is placed at the end of the array
                                newsList.addAll(response.body());
                                // Let the adapter know about the updated list
                                topicPreviewGridAdapter.notifyDataSetChanged();
                            }

                            // Data was returned and scrolling page incremented: scrolling events
                            // to load more news can be handled again
                            loadMoreNews = true;
                            // Incremented only after a non-empty page, so an empty or failed
                            // response leaves the page number where it was.
                            scrollingPage = scrollingPage + 1;

                        } else {
                            // A response with an empty list.
                            // Set loadMore to false to avoid that the app keeps
                            // on looking for more messages, even though there are none
                            loadMoreNews = false;
                            // If there are no messages and this is the first time loading, show a
                            // message indicating that there are no messages
                            if (scrollingPage == 0) {
                                setWarningText(getResources().getString(R.string.warning_nonews), false);
                            }
                        }


                    } else {
                        // No body was returned.
                        // Set loadMore to false to avoid that the app keeps
                        // on looking for more messages, even though there are none
                        loadMoreNews = false;
                        // If there are no messages and this is the first time loading, show a
                        // message indicating that there are no messages
                        if (scrollingPage == 0) {
                            setWarningText(getResources().getString(R.string.warning_nonews), false);
                        }
                        Log.d(LOG_TAG, "Response is successful but body is null. Response: "
                                + "message " + response.message());
                    }

                } else {
                    // Parse the error response (i.e. response.errorBody()) to a POJO APIError object
                    APIError error = ErrorUtils.parseError(response);
                    Log.d(LOG_TAG, "Error: " + error.getCode() + " - " + error.getMessage());
                    // On an HTTP error loadMoreNews stays false, so scrolling does not retry; the
                    // grid is hidden behind the warning.
                    setWarningText(getResources().getString(R.string.warning_noconnection_server), false);
                }
            }

            @Override
            public void onFailure(Call<List<NewsDto>> call, Throwable t) {
                Log.d(LOG_TAG, "onFailure");
                // A request cancelled in onDestroy has no screen left to show its failure on.
                if (call.isCanceled()) {
                    return;
                }
                // Log error here since request failed
                if (t.getMessage() != null && !t.getMessage().equals("")) {
                    Log.d(LOG_TAG, "Message: " + t.getMessage());
                }
                // Network failures also leave loadMoreNews false, so no further pages load until
                // the fragment's view is created again.
                setWarningText(
                        getResources().getString(R.string.warning_noconnection_server), false);
            }
        });
    }

    // Set the warning for no conections or bad conections with the server
    private void setWarningText(final String message, boolean withTransparentHeader) {
        final TextView warningText = view.findViewById(R.id.topic_preview_warning);
        warningText.setText(message);

        // Hide the grid
        grid.setVisibility(View.GONE);

        // Show the warning message
        warningText.setVisibility(View.VISIBLE);

        // Add top padding to the warning if requested
        if (withTransparentHeader) {
            // Reuses the bottom padding as top padding and zeroes the sides and bottom.
            warningText.setPadding(0, warningText.getPaddingBottom(), 0, 0);
        }
    }
    // End of "setWarningText" method


    // This method allows interaction with fragment to be communicated to
    // the activity and potentially other fragments contained in that activity.
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time because the listener is required by the host contract.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so onButtonPressed after detach becomes a no-op instead of calling a gone
        // activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void onFragmentInteraction(String title);
    }
}
