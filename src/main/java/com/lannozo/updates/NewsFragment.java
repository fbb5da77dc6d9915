/*
 * Shows one news item in one of two modes, chosen by the isExternalHtml argument. In the default
 * mode it requests the item by id from the API, authenticating with a JWT id token when one is set
 * and with the access token otherwise, and on success fills the title, HTML body and header image
 * and records an analytics event. In external mode it hides the title and detail layout and loads
 * the tracked form of htmlLink in a JavaScript-enabled WebView, recording the link instead. The
 * host activity must implement OnFragmentInteractionListener, because onAttach throws for any
 * other context.
 */
package com.lannozo.updates;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lannozo.R;
import com.lannozo.dtos.NewsDto;
import com.lannozo.main.TonicApplication;
import com.lannozo.main.TrackedFragment;
import com.lannozo.services.APIError;
import com.lannozo.services.ErrorUtils;
import com.lannozo.services.MyApiEndpointInterface;
import com.lannozo.services.ServiceGenerator;
import com.lannozo.utils.UserHashIDUtil;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends TrackedFragment {
    private static final String LOG_TAG = "NewsFragment";

    private long newsId;
    private String newsTitle;
    private String htmlLink;
    private boolean isExternalHtml;

    private OnFragmentInteractionListener mListener;

    public NewsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TESTE","NewsFragment onCreate");
        // With no arguments, or with missing keys, isExternalHtml is false and newsId is 0, so the
        // API mode runs and requests id 0.
        if (getArguments() != null) {
            isExternalHtml = getArguments().getBoolean("isExternalHtml");
            newsId = getArguments().getLong("newsId");
            newsTitle = getArguments().getString("newsTitle");
            htmlLink = getArguments().getString("htmlLink");
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_news, container, false);

        if (!isExternalHtml) {
            MyApiEndpointInterface apiService =
                    ServiceGenerator.createService(MyApiEndpointInterface.class);

            Call<NewsDto> call;
            String idToken = TonicApplication.getIdToken();

            // A non-empty id token selects the endpoint that takes a "JWT "-prefixed header; an
            // empty one falls back to the access-token endpoint.
            if (!idToken.equals("")) {
                call = apiService.getNewsByIdFBA("JWT " + idToken, newsId);
            } else {
                call = apiService.getNewsById(TonicApplication.getAccessToken(), newsId);
            }

            // The request runs asynchronously, and the callback fills the view that was inflated
            // in this call to onCreateView.
            call.enqueue(new Callback<NewsDto>() {
                @Override
                public void onResponse(@NonNull Call<NewsDto> call, @NonNull Response<NewsDto> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            Log.d(LOG_TAG, "Response is successful and has body: " + String.valueOf(response.body()));

                            final NewsDto news = response.body();

                            // Show layout
                            FrameLayout newsDetailsLayout = view.findViewById(R.id.updateDetails);
                            // The detail layout becomes visible only after a successful response
                            // with a body; the error and failure paths just log.
                            newsDetailsLayout.setVisibility(View.VISIBLE);

                            final Calendar c = Calendar.getInstance();
                            c.setTimeInMillis(news.getPublicationDate());

                            WebView newsDetailWebView = view.findViewById(R.id.newsDetailWebView);
                            newsDetailWebView.getSettings().setDefaultTextEncodingName("utf-8");
                            // With a null base URL, relative links in the body have nothing to
                            // resolve against; the HTML is decoded as UTF-8.
                            newsDetailWebView.loadDataWithBaseURL(null, news.getBody(), "text/html", "utf-8", null);

                            TextView newsTitle = view.findViewById(R.id.newsDetailTitle);

                            newsTitle.setText(news.getTitle());

                            // getHeaderImage is appended to the API base URL, so it must be a path
                            // relative to that base.
                            Uri imageUri = Uri.parse(TonicApplication.getAPIBaseURL() + news.getHeaderImage());
                            ImageView newsImage = view.findViewById(R.id.newsDetailImage);

                            // Glide.with needs a context; if the fragment has detached by the time
                            // the response arrives, the method returns here, so the image and
                            // tracking are skipped while the text already set stays.
                            if (getContext() == null) {
                                return;
                            }
                            RequestBuilder<Drawable> glideRequest = Glide.with(getContext()).
                                    load(imageUri).
                                    diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                            glideRequest.into(newsImage);

                            trackNewsInfo(news.getId(), news.getTitle());
                        } else {
                            Log.d(LOG_TAG, "Response is successful but body is null. Response: message " + response.message());
                        }
                    } else {
                        // Non-success responses are parsed into an APIError only to log its code
                        // and message; nothing is shown to the user.
                        APIError error = ErrorUtils.parseError(response);
                        Log.d(LOG_TAG, "Error: " + error.getCode() + " - " + error.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NewsDto> call, @NonNull Throwable t) {
                    // Network or conversion failures are only logged, and the detail layout stays
                    // as inflated.
                    Log.d(LOG_TAG, "Message: " + t.getMessage());
                }
            });
        } else {
            TextView newsTitle = view.findViewById(R.id.newsDetailTitle);
            newsTitle.setVisibility(View.GONE);
            newsTitle.postInvalidate();

            WebView newsDetailWebView = view.findViewById(R.id.newsDetailWebView);
            newsDetailWebView.getSettings().setDefaultTextEncodingName("utf-8");
            newsDetailWebView.getSettings().setJavaScriptEnabled(true);
            // The link passes through UserHashIDUtil.getTrackedUrl before loading, so the page
            // receives the tracked form of htmlLink rather than the raw value.
            newsDetailWebView.loadUrl(UserHashIDUtil.getTrackedUrl(htmlLink));
            Log.d(LOG_TAG, "Sending tracked URL: " + UserHashIDUtil.getTrackedUrl(htmlLink));

            // The cast needs the WebView's layout params to be MarginLayoutParams; in external
            // mode all of its margins are removed.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) newsDetailWebView.getLayoutParams();
            mlp.setMargins(0, 0, 0, 0);
            newsDetailWebView.setLayoutParams(mlp);

            // Hide layout
            FrameLayout newsDetailsLayout = view.findViewById(R.id.updateDetails);
            newsDetailsLayout.setVisibility(View.GONE);

            trackExternalNewsUrl(htmlLink);
        }

        return view;
    }

    /**
     * Forwards to the host through the listener, and does nothing while detached, when mListener
     * is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener, so
        // mListener is only ever set to a host of that type.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops calling into the activity after detaching.
        mListener = null;
    }

    public void trackNewsInfo(long newsId, String newsTitle) {
        // For example, id 42 and title "Flu" give the event label "42 - Flu".
        String fullTitle = String.valueOf(newsId) + " - " + newsTitle;

        trackEvent("Updates", "Opening news", fullTitle);
    }

    public void trackExternalNewsUrl(String newsUrl) {
        // Uses the same category and action as trackNewsInfo, but the label is the raw link rather
        // than the tracked URL that was loaded.
        trackEvent("Updates", "Opening news", newsUrl);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void onFragmentInteraction(String title);
    }
}
