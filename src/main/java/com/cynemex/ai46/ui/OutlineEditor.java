/*
 * Fetches a presentation outline over the network, shows it in a RecyclerView, lets the user edit
 * it in place and submits the edited outline back. initViews must run first to hand over the
 * activity and views. generateOutline then builds the adapter once and either reuses the outline
 * already shown or requests a new one on a network thread; submitOutline sends the edited result.
 * All outline data lives in the shared MyApplication instance (createResponse and its chapter
 * lists). Both the adapter listener and showEditDialog change that data, set outlineEdited and
 * then refresh the adapter. Results from the network threads, and the view changes that go with
 * them, are posted back to the main looper with one-shot Handler messages.
 */
package com.cynemex.ai46.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.MyApplication;
import com.cynemex.ai46.dialog.DialogEditTitle;
import com.cynemex.ai46.dialog.PublicDialog;
import com.cynemex.ai46.entity.CreateResponse;
import com.cynemex.ai46.entity.IDialogCallBack;
import com.cynemex.ai46.entity.OutlineVo;
import com.cynemex.ai46.net.AppExecutors;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.ai.AiInterface;
import com.cynemex.ai46.net.constants.SysConfigEnum;
import com.cynemex.ai46.ui.adapter.AdapterCreateStyle;
import com.cynemex.ai46.util.CommonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import utils.ToastUtils2;

import pptapi.PptSignature;
import pptapi.AiApiClient;

/**
 * 大纲编辑器 - 负责大纲的编辑、生成和提交
 */
public class OutlineEditor {
    
    // 编辑相关
    public interface OutlineCallback {
        /**
         * The network paths call this with 1 when an outline is shown or accepted and -1 on
         * failure, posted to the main thread. The reuse path in generateOutline calls it directly
         * on the caller's thread.
         */
        void onResult(int code);
    }
    
    /**
     * Text used to prefill the edit dialog. Callers fill it before calling showEditDialog, and the
     * delayed message posted there reads it about 100 ms later.
     */
    public String editText = "";
    /**
     * Static, so it is shared by all instances; showEditDialog stores the type of the dialog it
     * last opened here.
     */
    public static int editMode = 0;
    /**
     * Created lazily by the first generateOutline call and kept afterwards; every outline change
     * refreshes it.
     */
    public AdapterCreateStyle adapter;
    /**
     * Replaced on each network request in generateOutline. submitOutline and cancelRequest use
     * whichever client is current, so submitOutline needs a generate to have run on this instance
     * first.
     */
    public AiApiClient outlineClient;
    /**
     * This is set once an outline has been fetched and shown. Together with reuseOutline, it lets
     * generateOutline skip the request.
     */
    public boolean outlineReady = false;
    
    // 视图引用
    public FragmentActivity activity;
    /**
     * These views are null until initViews stores them, so initViews must come before
     * generateOutline or showEditDialog.
     */
    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView subTitleView;
    public LinearLayout loadingLayout;
    public NestedScrollView contentScrollView;
    public TextView generateButton;
    
    // 编辑对话框
    public DialogEditTitle editTitleDialog;
    
    /**
     * 生成大纲
     */
    public void generateOutline(OutlineCallback callback) {
        // The adapter, its listener and the layout manager are set up only on the first call;
        // later calls go straight to the reuse check.
        if (adapter == null) {
            adapter = new AdapterCreateStyle(activity, new ArrayList<>(), activity.getLayoutInflater());
            // Maps each action type reported by an item menu onto the shared outline. Position
            // indexes the chapter list, or the sub-item list of chapter parentPosition for
            // sub-item actions.
            adapter.setItemListener(new BaseActivity.EditModelListener() {
                @Override
                public void onModeSelected(int mode) {
                }

                @Override
                public void onChanged(int position, int parentPosition, int type) {
                    // Edits of existing text first copy the current value into editText so the
                    // dialog opens prefilled. A position of -1 or -2 stands for the main title or
                    // the subtitle.
                    if (type == 5 || type == 1 || type == -1) {
                        if (type == 5) {//修改标题
                            editText = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.get(position).chapterTitle;
                        } else {
                            if (position == -1) {//修改主标题
                                editText = MyApplication.getInstance().createResponse.getData().getTitle();
                            } else if (position == -2) {//修改副标题
                                editText = MyApplication.getInstance().createResponse.getData().getSubTitle();
                            } else {
                                editText = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(position).chapterTitle;
                            }
                        }
                        showEditDialog(position, parentPosition, type);
                    } else if (type == 6 || type == 7) {//上方或下方增加一行
                        showEditDialog(position, parentPosition, type);
                    } else if (type == 8) { //删除子项
                        // Deletion waits for the confirmation dialog; only its ok callback removes
                        // the sub-item and marks the outline edited.
                        PublicDialog dialog = PublicDialog.create(91);
                        dialog.setCallback(new IDialogCallBack() {
                            @Override
                            public void ok(String content) {
                                MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.remove(position);
                                adapter.notifyDataSetChanged();
                                MyApplication.getInstance().outlineEdited = true;
                            }
                        });
                        dialog.show(activity.getSupportFragmentManager(), "PublicDialog91");
                    } else if (type == 11) {//用子项标题替换章节标题
                        // Promotes a sub-item to the chapter title and drops it from the list,
                        // with no confirmation step. Example: sub-items [x, y] with position 1
                        // make y the chapter title and leave [x].
                        String newTitle = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.get(position).chapterTitle;
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterTitle = newTitle;
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.remove(position);
                        adapter.notifyDataSetChanged();
                        MyApplication.getInstance().outlineEdited = true;
                    } else if (type == 12) {//添加子标题
                        showEditDialog(position, parentPosition, type);
                    } else if (type == 14) {//删除
                        // Removes the whole chapter at position, again only after confirmation,
                        // and hands the same list back to the adapter.
                        PublicDialog dialog = PublicDialog.create(92);
                        dialog.setCallback(new IDialogCallBack() {
                            @Override
                            public void ok(String content) {
                                List<OutlineVo.Chapter> chapters = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters;
                                chapters.remove(position);
                                adapter.replaceItems(chapters);
                                MyApplication.getInstance().outlineEdited = true;
                            }
                        });
                        dialog.show(activity.getSupportFragmentManager(), "PublicDialog91");
                    } else if (type == 89001) {//添加标题
                        showEditDialog(position, parentPosition, type);
                    } else if (type == 89002) {//在下方添加标题
                        showEditDialog(position, parentPosition, type);
                    } else if (type == 99001) {//上移
                        // Swaps the sub-item with the one before it, so the first one cannot move
                        // up. Example: position 2 in [a, b, c, d] gives [a, c, b, d].
                        if (position > 0) {
                            OutlineVo.Chapter chapter = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.get((position - 1));
                            OutlineVo.Chapter chapter2 = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.get(position);
                            MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.set(position, chapter);
                            MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.set((position - 1), chapter2);
                            MyApplication.getInstance().outlineEdited = true;
                            adapter.notifyDataSetChanged();
                        }
                    } else if (type == 99002) {//下移
                        // The sub-item swaps places with the one after it; the last one cannot
                        // move down.
                        if (position < MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.size() - 1) {
                            // Example: position 1 in [a, b, c] gives [a, c, b].
                            OutlineVo.Chapter chapter = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.get((position + 1));
                            OutlineVo.Chapter chapter2 = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.get(position);
                            MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.set(position, chapter);
                            MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.set((position + 1), chapter2);
                            MyApplication.getInstance().outlineEdited = true;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });

            // A vertical LinearLayoutManager is attached together with the adapter, only on this
            // first call.
            recyclerView.setAdapter(adapter);
            // 创建线性布局管理器，设置为垂直方向
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
        }

        // Both flags are set only after a successful fetch in this instance, so a reused outline
        // is already in the adapter and the request is skipped.
        if (outlineReady && MyApplication.getInstance().reuseOutline) {
            callback.onResult(1);
            // The generate button appears only when MainFragment.mSetup is 2.
            if (MainFragment.mSetup == 2) {
                generateButton.setText("生成PPT");
                generateButton.setVisibility(View.VISIBLE);
            }
            contentScrollView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            // Clearing createResponse before the request means it stays null unless a reply
            // parses, which the success check after the request relies on.
            loadingLayout.setVisibility(View.VISIBLE);
            contentScrollView.setVisibility(View.GONE);
            MyApplication.getInstance().createResponse = null;
            MyApplication.getInstance().outline = null;

            // Send analytics
            AiInterface.sendCounts("USE_NUMBERMY_PPT");

            // The request runs on the network executor. Everything it does to views and the
            // callback happens in Handler messages on the main looper.
            AppExecutors.runNetworkIO(new Runnable() {
                @Override
                public void run() {
                    String result = null;
                    // The token is signed with this timestamp in seconds, and the same value is
                    // sent as a string, so both must come from this one reading. The app id and
                    // secret default to empty strings when not configured.
                    long timestamp = System.currentTimeMillis() / 1000L;
                    String timestampStr = String.valueOf(timestamp);
                    String token = new PptSignature().sign(CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""), 
                            CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), ""), timestamp);
                    
                    // A new client is built for every request and kept in outlineClient for
                    // cancelRequest and submitOutline.
                    outlineClient = new AiApiClient("https://zwapi.xfyun.cn");
                    
                    try {
                        // Input type 1 (a document, MainFragment's inputType) requests the
                        // outline with the cache directory. Any other value requests it by user
                        // with the input text.
                        if (MyApplication.getInstance().inputType == 1) {
                            String appId = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), "");
                            result = outlineClient.requestOutline(appId, timestampStr, token, 
                                    MyApplication.getInstance().pickedFile);
                            
                            // The reply is parsed early here to catch an error code. On a null
                            // parse or a non-zero code it posts a toast, using the server's desc
                            // text when present, reports -1 and returns before the shared parse
                            // below.
                            CreateResponse response = JSON.parseObject(result, CreateResponse.class);
                            if (response == null || response.getCode() != 0) {
                                if (response != null) {
                                    new Handler(Looper.getMainLooper()) {
                                        @Override
                                        public void handleMessage(@NonNull Message msg) {
                                            super.handleMessage(msg);
                                            if (!TextUtils.isEmpty(response.getDesc())) {
                                                ToastUtils2.show(activity, response.getDesc());
                                            } else {
                                                ToastUtils2.show(activity, "获取大纲数据失败，请重试");
                                            }
                                            callback.onResult(-1);
                                        }
                                    }.sendEmptyMessage(1);
                                } else {
                                    new Handler(Looper.getMainLooper()) {
                                        @Override
                                        public void handleMessage(@NonNull Message msg) {
                                            super.handleMessage(msg);
                                            ToastUtils2.show(activity, "获取大纲数据失败，请重试");
                                            callback.onResult(-1);
                                        }
                                    }.sendEmptyMessage(1);
                                }
                                return;
                            }
                        } else {
                            String appId = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), "");
                            result = outlineClient.requestOutlineByUser(appId, timestampStr, token, 
                                    MyApplication.getInstance().inputText);
                        }
                    } catch (IOException | com.alibaba.fastjson.JSONException e) {
                        e.printStackTrace();
                    }
                    
                    Log.e("url", "生成大纲=" + result);
                    // A null result means the request threw or returned nothing. createResponse then
                    // stays null, and the failure branch below runs, as it does for a reply that
                    // is not JSON and for data without an outline.
                    if (result != null) {
                        try {
                            MyApplication.getInstance().createResponse = JSON.parseObject(result, CreateResponse.class);
                        } catch (com.alibaba.fastjson.JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Success needs the response, its data and its outline format all present;
                    // anything less goes to the failure toast with -1.
                    if (MyApplication.getInstance().createResponse != null && MyApplication.getInstance().createResponse.getData() != null
                            && MyApplication.getInstance().createResponse.getData().getOutlineFormat() != null) {
                        if (MyApplication.getInstance().createResponse.getData().getOutlineFormat() != null &&
                                MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters != null) {
                            // Chapters with a null or empty title are dropped. The loop walks
                            // backwards so a removal never shifts an element that is still to be
                            // checked. Example: titles [A, "", B, ""] are visited at 3, 2, 1 and 0
                            // and leave [A, B].
                            for (int i = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.size() - 1; i >= 0; i--) {
                                if (TextUtils.isEmpty(MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(i).chapterTitle)) {
                                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.remove(i);
                                }
                            }
                        }
                        
                        // The sid of the response is kept as pptSid.
                        MyApplication.getInstance().pptSid = MyApplication.getInstance().createResponse.getData().getSid();
                        
                        // Titles, callback and adapter are updated on the main thread, then the
                        // loading view is swapped for the content.
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                titleView.setText(MyApplication.getInstance().createResponse.getData().getTitle());
                                subTitleView.setText(MyApplication.getInstance().createResponse.getData().getSubTitle());
                                callback.onResult(1);
                                adapter.replaceItems(MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters);
                                if (MainFragment.mSetup == 2) {
                                    generateButton.setVisibility(View.VISIBLE);
                                    generateButton.setText("生成PPT");
                                }
                                contentScrollView.setVisibility(View.VISIBLE);
                                loadingLayout.setVisibility(View.GONE);
                                // These two flags let the next generateOutline call reuse this
                                // outline instead of requesting again.
                                outlineReady = true;
                                MyApplication.getInstance().reuseOutline = true;
                            }
                        }.sendEmptyMessage(1);
                    } else {
                        // Posts the failure toast and reports -1; createResponse stays null here.
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                ToastUtils2.show(activity, "获取大纲数据失败，请重试");
                                callback.onResult(-1);
                            }
                        }.sendEmptyMessage(1);
                    }
                }
            });
        }
    }
    
    /**
     * 提交大纲编辑结果并生成PPT
     */
    public void submitOutline(OutlineCallback callback) {
        // Submission runs on the network executor with a fresh signature, in the same way as
        // generation.
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                long timestamp = System.currentTimeMillis() / 1000L;
                String timestampStr = String.valueOf(timestamp);
                String token = new PptSignature().sign(CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""), 
                        CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), ""), timestamp);
                try {
                    // Title edits are stored on the data object and not on the outline format, so
                    // they are copied across before the outline format is serialized as the
                    // payload.
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().title = 
                            MyApplication.getInstance().createResponse.getData().getTitle();
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().subTitle = 
                            MyApplication.getInstance().createResponse.getData().getSubTitle();
                    String data = JSON.toJSONString(
                            MyApplication.getInstance().createResponse.getData().getOutlineFormat());
                    String appId = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), "");
                    // This mirrors the split in generateOutline: input type 1 sends an empty user
                    // id, and any other value sends the input text.
                    String userId = MyApplication.getInstance().inputType == 1 ? "" : 
                            MyApplication.getInstance().inputText;
                    // The serialized outline goes out through the client created by the last
                    // generate.
                    String result = outlineClient.submitOutlineData(appId, timestampStr, token, userId, data);
                    CreateResponse response = JSON.parseObject(result, CreateResponse.class);
                    // Only a response with code 0 counts as success. It is kept as
                    // lastCreateResponse, the outline counts as submitted, and outlineEdited is
                    // cleared until the next change.
                    if (response != null && response.getCode() == 0) {
                        MyApplication.getInstance().lastCreateResponse = response;
                        MyApplication.getInstance().outlineSubmitted = true;
                        MyApplication.getInstance().outlineEdited = false;
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                callback.onResult(1);
                            }
                        }.sendEmptyMessage(1);
                    } else if (response != null) {
                        // A non-zero code reports -1 and puts the code in the toast.
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                callback.onResult(-1);
                                ToastUtils2.show(activity, "PPT生成失败,错误码" + response.getCode());
                            }
                        }.sendEmptyMessage(1);
                    } else {
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                callback.onResult(-1);
                                ToastUtils2.show(activity, "PPT生成失败");
                            }
                        }.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            callback.onResult(-1);
                            ToastUtils2.show(activity, "生成错误" + e.getMessage());
                        }
                    }.sendEmptyMessage(1);
                }
            }
        });
    }
    
    /**
     * 取消请求
     */
    public void cancelRequest() {
        // Cancels the current client's call if there is one; any exception from this is only
        // logged.
        try {
            if (outlineClient != null && outlineClient.call != null) {
                outlineClient.call.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 初始化视图
     */
    public void initViews(FragmentActivity activity, ImageView titleButton, ImageView subTitleButton, 
                          RecyclerView recyclerView, TextView titleView, TextView subTitleView,
                          LinearLayout loadingLayout, NestedScrollView contentScrollView, 
                          TextView generateButton) {
        // Stores the activity and the views that the other methods use; it must run before them.
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subTitleView = subTitleView;
        this.loadingLayout = loadingLayout;
        this.contentScrollView = contentScrollView;
        this.generateButton = generateButton;
        
        // 设置标题编辑按钮
        titleButton.setOnClickListener(v -> {
            // The popup is opened with position -1 for the main title. When an action is chosen,
            // the listener fills editText from the current title or subtitle and opens the edit
            // dialog; it needs createResponse to be present.
            CommonUtils.showPopupMenu(titleButton, activity, activity.getLayoutInflater(), -1, new BaseActivity.EditModelListener() {

                @Override
                public void onChanged(int position, int parentPosition, int type) {
                    if (position == -1) {//修改主标题
                        editText = MyApplication.getInstance().createResponse.getData().getTitle();
                    } else if (position == -2) {//修改副标题
                        editText = MyApplication.getInstance().createResponse.getData().getSubTitle();
                    }
                    showEditDialog(position, parentPosition, type);
                }

                @Override
                public void onModeSelected(int mode) {
                }
            });
        });
        
        // 设置子标题编辑按钮
        subTitleButton.setOnClickListener(v -> {
            // Same as the title button, with position -2 so that the subtitle is chosen.
            CommonUtils.showPopupMenu(subTitleButton, activity, activity.getLayoutInflater(), -2, new BaseActivity.EditModelListener() {

                @Override
                public void onChanged(int position, int parentPosition, int type) {
                    if (position == -1) {//修改主标题
                        editText = MyApplication.getInstance().createResponse.getData().getTitle();
                    } else if (position == -2) {//修改副标题
                        editText = MyApplication.getInstance().createResponse.getData().getSubTitle();
                    }
                    showEditDialog(position, parentPosition, type);
                }

                @Override
                public void onModeSelected(int mode) {
                }
            });
        });
    }
    
    /**
     * 显示编辑对话框
     */
    public final void showEditDialog(int position, int parentPosition, int type) {
        // While the dialog is open the activity uses AppTheme2; the ok callback switches it back
        // to AppTheme on every path.
        editMode = type;
        activity.setTheme(R.style.AppTheme2);
        editTitleDialog = DialogEditTitle.create();
        editTitleDialog.setCallback(new IDialogCallBack() {
            @Override
            public void ok(String text) {
                // When the dialog returns the marker text "-1@#$", only the theme is restored and
                // the outline is left unchanged.
                if (text.equals("-1@#$")) {
                    activity.setTheme(R.style.AppTheme);
                    return;
                } else {
                    activity.setTheme(R.style.AppTheme);
                }

                // Main title and subtitle edits also update their text views at once, because
                // those views sit outside the adapter.
                if (type == 1 || type == -1) {//修改标题
                    if(position == -1){//修改主标题
                        MyApplication.getInstance().createResponse.getData().setTitle(text);
                        titleView.setText(MyApplication.getInstance().createResponse.getData().getTitle());
                    }else if(position == -2){//修改副标题
                        MyApplication.getInstance().createResponse.getData().setSubTitle(text);
                        subTitleView.setText(MyApplication.getInstance().createResponse.getData().getSubTitle());
                    }else{
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.
                                get(position)
                                .chapterTitle = text;
                    }
                    // Every outline change sets outlineEdited. Only a successful submit clears it.
                    MyApplication.getInstance().outlineEdited = true;
                    Log.e("url", text + "=字段  " + position + "=position   ");
                } else if (type == 5) {//修改正文描述
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).
                            chapterContents.get(position)
                            .chapterTitle = text;
                    Log.e("url", text + "=字段  " + position + "=position   " + parentPosition + "=parentPosition");
                    MyApplication.getInstance().outlineEdited = true;

                } else if (type == 6) {//添加正文描述    上
                    OutlineVo.Chapter chapter = new OutlineVo.Chapter();
                    chapter.chapterTitle = text;
                    // Inserts above the current sub-item, and a negative position is clamped to 0.
                    // Example: position 2 puts the new item at index 2 and moves the old one to 3;
                    // position -1 puts it first.
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.
                            add(Math.max(position, 0), chapter);
                    Log.e("url", "上方增加一行   " + text + "=字段  " + position + "=position   " + parentPosition + "=parentPosition");
                    MyApplication.getInstance().outlineEdited = true;
                } else if (type == 7) {//添加正文描述    下
                    OutlineVo.Chapter chapter = new OutlineVo.Chapter();
                    chapter.chapterTitle = text;
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.
                            add((position + 1), chapter);
                    Log.e("url", "下方增加一行   " + text + "=字段  " + position + "=position   " + parentPosition + "=parentPosition");
                    MyApplication.getInstance().outlineEdited = true;
                } else if (type == 12) {//添加正文描述
                    OutlineVo.Chapter chapter = new OutlineVo.Chapter();
                    chapter.chapterTitle = text;
                    // A chapter may have a null sub-item list, so one is created before the new
                    // item is put at its front.
                    if (MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(position).chapterContents == null) {
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(position).chapterContents = new ArrayList<>();
                    }
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(position).chapterContents.
                            add(0, chapter);
                    MyApplication.getInstance().outlineEdited = true;
                } else if (type == 89001) {//添加标题
                    OutlineVo.Chapter chapter = new OutlineVo.Chapter();
                    chapter.chapterTitle = text;
                    chapter.chapterContents = new ArrayList<>();
                    // The new chapter takes index position and the chapter there shifts down by
                    // one; position 0 makes it the first chapter.
                    if (position == 0) {
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.
                                add(0, chapter);
                    } else {
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.
                                add(position, chapter);
                    }
                    MyApplication.getInstance().outlineEdited = true;
                } else if (type == 89002) {//在下方添加标题
                    OutlineVo.Chapter chapter = new OutlineVo.Chapter();
                    chapter.chapterContents = new ArrayList<>();
                    chapter.chapterTitle = text;
                    // Inserts after the chosen chapter. Example: position 0 puts the new chapter
                    // at index 1.
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.
                            add((position + 1), chapter);
                    MyApplication.getInstance().outlineEdited = true;
                }

                // After every confirmed dialog the full chapter list is handed to the adapter,
                // whatever the type.
                adapter.replaceItems(MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters);
            }
        });
        editTitleDialog.show(activity.getSupportFragmentManager(), "dialogEditTitle");
        // Only the edit types get prefilled. The 100 ms delay gives the dialog time to be created,
        // since show commits a fragment transaction instead of building the view at once.
        if (type == 5 || type == 1 || type == -1) {
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    editTitleDialog.setInputText(editText);
                }
            }.sendEmptyMessageDelayed(1, 100);
        }
    }
}
