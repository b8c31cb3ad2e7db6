/*
 * Runs a goods search. The user types a term and presses Enter, the term is posted as JSON, and
 * the returned list is pushed into a RecyclerView adapter. An empty-result image is shown when the
 * list is null or empty. The adapter and the views bound in onCreate are shared with the
 * asynchronous HTTP callback, so onCreate must run before any search is sent.
 */
package com.lanmenex.app.view.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.adapter.AllGoodsAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.AllGoodsBean;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.Log;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Request;

public class SearchActivity extends BaseFragmentActivity {

      @Bind(R.id.search) EditText search;
      @Bind(R.id.btnBack) ImageView btnBack;
      @Bind(R.id.backtext) TextView backtext;
      @Bind(R.id.back) LinearLayout back;
      @Bind(R.id.recylerView) RecyclerView recylerView;
      @Bind(R.id.image) ImageView image;
      /**
       * Created once in onCreate with an empty list; each search replaces its contents through
       * notifyData.
       */
      AllGoodsAdapter adapter;

      @Override protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_search);
            ButterKnife.bind(this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            adapter = new AllGoodsAdapter(this, new ArrayList<>());
            recylerView.setLayoutManager(manager);
            recylerView.setAdapter(adapter);
            // Opens the soft keyboard on the search field as soon as the screen appears.
            EditActivity.showSoftInputFromWindow(this, search);
            search.setOnKeyListener(new View.OnKeyListener() {
                  @Override
                  public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Enter produces both a DOWN and an UP event; matching only ACTION_DOWN
                        // sends one request per key press.
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                              InputMethodManager imm = (InputMethodManager) SearchActivity.this
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                              imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                              // The whole field text is sent as typed, including an empty string.
                              httpRequest(search.getText().toString());
                        }
                        // Returning false leaves the key event unconsumed, so the EditText still
                        // handles Enter itself.
                        return false;
                  }
            });
      }
      /**
       * Builds a body of the form {"key": term} and posts it. The parsed result drives both the
       * adapter and the visibility of the empty image.
       */
      private void httpRequest(String search) {
            Gson gson = new Gson();
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("key", search);
            final String json = gson.toJson(map);
            HttpClient.post("https://203.0.113.10/api/app/seach", json, new HttpResponseHandler() {
                  @Override
                  public void onSuccess(String response) {
                        try {
                              AllGoodsBean beans = FastJsonTools.createJsonBean(
                                    response, AllGoodsBean.class);
                              // Logs the result count, using 0 when the list is null.
                              Log.i("xinxi", (beans.getList() == null ? 0 : beans.getList().size()) + "");
                              // For example, 3 results hide the image, while a null or zero-size
                              // list shows it.
                              if (beans.getList() != null && beans.getList().size() > 0) {
                                    image.setVisibility(View.GONE);
                              } else {
                                    image.setVisibility(View.VISIBLE);
                              }
                              // The list is passed as parsed, even when it is null or empty, so
                              // the adapter decides how to show those cases.
                              adapter.notifyData(beans.getList());
                        } catch (Exception e) {
                              UIHelper.ToastMessage(SearchActivity.this, "加载失败");
                        }
                  }

                  @Override
                  public void onFailure(Request request, Exception e) {
                        // The exception message is parsed as a RestApiResponse, and its info text
                        // is shown as the toast.
                        RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                        UIHelper.ToastMessage(SearchActivity.this, apiResponse.getInfo());
                  }
            });

      }
      /**
       * Both back and cancel close the screen. A backtext click reaches the default branch and
       * does nothing.
       */
      @OnClick({ R.id.backtext, R.id.back, R.id.cancel }) public void onViewClicked(View view) {
            switch (view.getId()) {
                  case R.id.back:
                        finish();
                        break;
                  case R.id.cancel:
                        finish();
                        break;
                  default:
                        break;
            }
      }
}
