/*
 * Lets the user pick document files from local storage, browse them by type tab (all, Word, PDF,
 * TXT, MD) or search them by name, and returns the chosen files to the caller. init wires the
 * search bar and reads the "type" extra, then initView builds both adapters and the tabs before
 * loadData(0) starts the first scan. loadData shows the loading view and asks FileFilter.getFiles
 * for the chosen extensions; its callback hands the directories to refreshData, which flattens
 * them, restores earlier selections and switches the visible views. mSelectedList is shared by
 * both adapters' listeners, refreshData and doneMethod, which puts it in the result intent under
 * "ResultPickVideo" and finishes. While the loading view is visible, setDates ignores tab taps and
 * doneMethod will not finish.
 */
package com.cynemex.ai46.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityPictureAllBinding;
import com.cynemex.ai46.util.CommonUtils;
import com.cynemex.ai46.util.pickvideo.DocListAdapter;
import com.cynemex.ai46.util.pickvideo.DocSearchAdapter;
import com.cynemex.ai46.util.pickvideo.FileFilter;
import com.cynemex.ai46.util.pickvideo.beans.Directory;
import com.cynemex.ai46.util.pickvideo.beans.NormalFile;
import com.cynemex.ai46.util.pickvideo.callback.FilterResultCallback;
import com.cynemex.ai46.util.pickvideo.callback.OnSelectStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import utils.ToastUtils2;

public class PictureAllActivity extends BaseActivity<ActivityPictureAllBinding> {

    /**
     * Static, so one value is shared by every instance; initView overwrites it from the
     * "MaxNumber" extra, defaulting to 3.
     */
    public static int COLUMN_NUMBER = 3;
    private DocSearchAdapter searchAdapter;
    /**
     * Read from the "MISNOTCOMELOCAL" extra (default 1) and passed to both adapters and to
     * mAdapter.setCount on every refresh.
     */
    private int mMaxNumber;
    /**
     * Holds the "type" extra that startIntent writes; defaults to 0 when the extra is absent.
     */
    private int type = 0;
    /**
     * Extension names handed to FileFilter.getFiles; loadData picks the set from the tab index,
     * always in upper case.
     */
    public String strArray[];
    private DocListAdapter mAdapter;
    /**
     * The selection that doneMethod returns; the list adapter's listener adds and removes entries,
     * the search adapter replaces it with one file, and refreshData adds the first file on the
     * first non-empty scan.
     */
    private ArrayList<NormalFile> mSelectedList = new ArrayList<NormalFile>();
    /**
     * Stays false until the first scan that finds at least one file, so the cache snapshot and the
     * automatic first-file selection each happen once.
     */
    private boolean mFlag = false;

    /**
     * list is rebuilt by every refreshData for the current tab; listCacheAll is a copy of the
     * first non-empty scan (normally tab 0, all types) and is the only source the search runs
     * over.
     */
    public List<NormalFile> list, listCacheAll;
    /**
     * Read from the "mTagPT" extra in initView, defaulting to 0.
     */
    public int mTagPT;

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_picture_all;
    }

    @Override
    public void init() {
        viewBinding.searchBack.setOnClickListener(v -> {
            closeSearch();
        });

        // Search matches with case-sensitive String.contains over listCacheAll, so "plan" finds
        // "plan.docx" but not "Plan.docx". Blank input only shows a toast. If no scan has yet
        // found files, listCacheAll is null or empty and the empty search layout is shown.
        viewBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(viewBinding.searchEdit.getText().toString())) {
                    ToastUtils2.show(PictureAllActivity.this, "请输入关键词");
                    return;
                }
                if (listCacheAll != null && listCacheAll.size() > 0) {
                    List<NormalFile> matches = new ArrayList<>();
                    for (int i = 0; i < listCacheAll.size(); i++) {
                        Log.e("url", listCacheAll.get(i).getName() + "=listCacheAll.get(i).getName()");
                        Log.e("url", viewBinding.searchEdit.getText().toString() + "viewBinding.name.getText().toString()");
                        boolean found = listCacheAll.get(i).getName().contains(viewBinding.searchEdit.getText().toString());
                        Log.e("url", found + "=tag");
                        if (found) {
                            matches.add(listCacheAll.get(i));
                        }
                    }

                    if(matches.size() > 0){
                        searchAdapter.refresh(matches);
                        viewBinding.searchRecyclerView.setVisibility(View.VISIBLE);
                        viewBinding.searchEmptyLayout.setVisibility(View.GONE);
                    } else {
                        viewBinding.searchRecyclerView.setVisibility(View.GONE);
                        viewBinding.searchEmptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewBinding.searchRecyclerView.setVisibility(View.GONE);
                    viewBinding.searchEmptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Swaps the title bar for the search bar and opens the keyboard; closeSearch and the back
        // key undo the swap.
        viewBinding.searchOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.searchLayout.setVisibility(View.VISIBLE);
                viewBinding.titleLayout.setVisibility(View.GONE);
                KeyboardUtils.showSoftInput(viewBinding.searchEdit);
            }
        });
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }

        // initView must run before loadData, because refreshData calls mAdapter, which initView
        // creates.
        initView();
        loadData(0);
    }


    private void initView() {
        // Shows the loading view for 2000 ms through a delayed message on the main looper, then
        // shows the empty view again; no scan is started here. While the loading view is up, tab
        // taps and Done are ignored.
        viewBinding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.emptyLayout.setVisibility(View.GONE);
                viewBinding.loadingLayout.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        try {
                            viewBinding.emptyLayout.setVisibility(View.VISIBLE);
                            viewBinding.loadingLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.sendEmptyMessageDelayed(1, 2000);
            }
        });

        viewBinding.tabAll.setOnClickListener(v -> {
            setDates(0);
        });
        viewBinding.tabWord.setOnClickListener(v -> {
            setDates(1);
        });
        viewBinding.tabPdf.setOnClickListener(v -> {
            setDates(2);
        });
        viewBinding.tabTxt.setOnClickListener(v -> {
            setDates(3);
        });
        viewBinding.tabMd.setOnClickListener(v -> {
            setDates(4);
        });

        getCustomTitle("本地文档");
        mMaxNumber =
                getIntent().getIntExtra("MISNOTCOMELOCAL", 1);
        mTagPT =
                getIntent().getIntExtra("mTagPT", 0);

        // Reads the "MaxNumber" extra into the static column count, not into mMaxNumber.
        COLUMN_NUMBER = getIntent().getIntExtra("MaxNumber", 3);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DocListAdapter(this, false, mMaxNumber);
        viewBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnSelectStateListener(new OnSelectStateListener<NormalFile>() {
            @Override
            public void OnSelectStateChanged(boolean state, NormalFile file) {
                if (file == null) {
                    mSelectedList.clear();
                } else {
                    if (state) {
                        mSelectedList.add(file);
                    } else {
                        mSelectedList.remove(file);
                    }
                }
            }

            @Override
            public void reset(File file, String type) {
                String extension = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1);

                if (extension.equals("pdf")) {
                    PdfViewActivity.startIntent(PictureAllActivity.this, file.getAbsolutePath());
                } else if (extension.equals("txt")) {
                    TextViewActivity.startIntent(PictureAllActivity.this, file.getAbsolutePath());
                } else {
                    CommonUtils.openFile(PictureAllActivity.this, file, type);
                }
            }
        });

        viewBinding.doneButton.setOnClickListener(v -> {
            doneMethod();
        });
        adapterDocList();
    }

    /**
     * Sets up the search-result list, where tapping one result replaces the selection with that
     * single file and tries to return it at once.
     */
    private void adapterDocList() {
        viewBinding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new DocSearchAdapter(this, false, mMaxNumber);
        viewBinding.searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnSelectStateListener(new OnSelectStateListener<NormalFile>() {
            @Override
            public void OnSelectStateChanged(boolean state, NormalFile file) {
                KeyboardUtils.hideSoftInput(viewBinding.searchEdit);
                mSelectedList.clear();
                mSelectedList.add(file);
                // Done comes before the tab switch below, whose scan shows the loading view that
                // doneMethod refuses.
                doneMethod();
                // Extension checks accept only all-lower or all-upper case, for example "pdf" and
                // "PDF" select tab 2, while "DOCX" or "Pdf" select no tab. setDates also does
                // nothing if a scan is still loading.
                String extension = file.getPath().substring(file.getPath().lastIndexOf(".") + 1);
                if (extension.equals("pdf") || extension.equals("PDF")) {
                    setDates(2);
                } else if (extension.equals("txt") || extension.equals("TXT")) {
                    setDates(3);
                } else if (extension.equals("doc") || extension.equals("docx")) {
                    setDates(1);
                } else if (extension.equals("MD") || extension.equals("md")) {
                    setDates(4);
                }
            }

            @Override
            public void reset(File file, String type) {
                String extension = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1);
                if (extension.equals("pdf")) {
                    PdfViewActivity.startIntent(PictureAllActivity.this, file.getAbsolutePath());
                } else if (extension.equals("txt")) {
                    TextViewActivity.startIntent(PictureAllActivity.this, file.getAbsolutePath());
                } else {
                    CommonUtils.openFile(PictureAllActivity.this, file, type);
                }
            }
        });
    }

    private void doneMethod() {

        Intent intent = new Intent();
        if (mSelectedList.size() == 0) {
            ToastUtils2.show(PictureAllActivity.this, "请选择文件");
        } else {
            if (viewBinding.loadingLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            intent.putParcelableArrayListExtra(
                    "ResultPickVideo", mSelectedList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Tags 0 to 4 map to the tab extension sets; any other tag keeps the previous strArray. Hiding
     * the list and showing the loading view here also makes setDates and doneMethod wait until the
     * callback runs.
     */
    private void loadData(int tag) {
        viewBinding.loadingLayout.setVisibility(View.VISIBLE);
        viewBinding.emptyLayout.setVisibility(View.GONE);
        viewBinding.recyclerView.setVisibility(View.GONE);
        if (tag == 0) {
            strArray = new String[]{"DOC", "DOCX", "TXT", "PDF", "MD"};
        } else if (tag == 1) {
            strArray = new String[]{"DOC", "DOCX"};
        } else if (tag == 2) {
            strArray = new String[]{"PDF"};
        } else if (tag == 3) {
            strArray = new String[]{"TXT"};
        } else if (tag == 4) {
            strArray = new String[]{"MD"};
        }

        FileFilter.getFiles(this, new FilterResultCallback<NormalFile>() {
            @Override
            public void onResult(List<Directory<NormalFile>> directories) {
                viewBinding.loadingLayout.setVisibility(View.GONE);
                refreshData(directories);
            }
        }, strArray);
    }

    /**
     * Flattens every directory's files into one list, then marks files that are already selected
     * so a tab switch keeps their check state. The match uses indexOf, which depends on
     * NormalFile.equals.
     */
    private void refreshData(List<Directory<NormalFile>> directories) {
        list = new ArrayList<>();
        for (Directory<NormalFile> directory : directories) {
            list.addAll(directory.getFiles());
        }
        //保留已选择的文件

        for (NormalFile normalFile : mSelectedList) {
            int index = list.indexOf(normalFile);
            if (index != -1) {
                list.get(index).setSelected(true);
            }
        }
        mAdapter.setCount(mMaxNumber);
        viewBinding.loadingLayout.setVisibility(View.GONE);
        if (list.size() > 0) {
            // Only on the first non-empty scan: the full list is cached for search and the first
            // file is preselected. For example, if the first scan finds 5 files, file 0 is checked
            // and mSelectedList holds 1 entry, so Done works without a tap.
            if (!mFlag) {
                listCacheAll = new ArrayList<>(list);
                mFlag = true;
                list.get(0).setSelected(true);
                mSelectedList.add(list.get(0));
            }
            mAdapter.refresh(list);
            viewBinding.doneButton.setVisibility(View.VISIBLE);
            viewBinding.emptyLayout.setVisibility(View.GONE);
            viewBinding.recyclerView.setVisibility(View.VISIBLE);

        } else {
            // With no files, the Done button is hidden along with the list, and the empty view is
            // shown.
            viewBinding.doneButton.setVisibility(View.GONE);
            viewBinding.emptyLayout.setVisibility(View.VISIBLE);
            viewBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Ignored while a scan is loading, so taps cannot start overlapping scans. Otherwise the
     * tapped tab gets the highlight colour and underline, every other tab is reset, and the list
     * is reloaded.
     */
    private void setDates(int tag) {
        if (viewBinding.loadingLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        viewBinding.tabAllText.setTextColor(tag == 0 ? Color.parseColor("#5FFFF6") : Color.parseColor("#7678A1"));
        viewBinding.tabWordText.setTextColor(tag == 1 ? Color.parseColor("#5FFFF6") : Color.parseColor("#7678A1"));
        viewBinding.tabPdfText.setTextColor(tag == 2 ? Color.parseColor("#5FFFF6") : Color.parseColor("#7678A1"));
        viewBinding.tabTxtText.setTextColor(tag == 3 ? Color.parseColor("#5FFFF6") : Color.parseColor("#7678A1"));
        viewBinding.tabMdText.setTextColor(tag == 4 ? Color.parseColor("#5FFFF6") : Color.parseColor("#7678A1"));
        viewBinding.tabAllLine.setVisibility(tag == 0 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tabWordLine.setVisibility(tag == 1 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tabPdfLine.setVisibility(tag == 2 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tabTxtLine.setVisibility(tag == 3 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tabMdLine.setVisibility(tag == 4 ? View.VISIBLE : View.INVISIBLE);
        loadData(tag);
    }

    @Override
    public void onBackPressed() {
        if (viewBinding.searchLayout.getVisibility() == View.VISIBLE) {
            closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Request code 512 identifies this picker's result in the caller's onActivityResult.
     */
    public static void startIntent(AppCompatActivity activity, int type) {
        Intent intent = new Intent(activity, PictureAllActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 512);
    }

    /**
     * Also hides the results and the empty search state, so reopening search starts blank; the
     * typed text is kept.
     */
    private void closeSearch() {
        viewBinding.searchLayout.setVisibility(View.GONE);
        viewBinding.titleLayout.setVisibility(View.VISIBLE);
        viewBinding.searchRecyclerView.setVisibility(View.GONE);
        viewBinding.searchEmptyLayout.setVisibility(View.GONE);
    }
}
