/*
 * Acts as the view half of an MVP pair. It creates a MainFragmentPresenter for each view, lets
 * that presenter run the login and the fetches, and turns its callbacks into text views, dialogs,
 * a looping player and a download. An EventBus login event and each later resume both trigger a
 * user-info fetch. Dialogs requested at login are queued and shown together in a later main-thread
 * message.
 */
package com.ellatra.aoquwawa.ui.main;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Fragment;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.main.UserScokeLogin;
import com.ellatra.aoquwawa.main.net_result.UserData;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;
import com.ellatra.aoquwawa.ui.main.bean.UserInfoBean;
import com.ellatra.aoquwawa.ui.main.dialog.GameShareDialog;
import com.ellatra.aoquwawa.ui.main.dialog.MyappDialog;
import com.ellatra.aoquwawa.ui.main.mvp.contract.MainFragmentContract;
import com.ellatra.aoquwawa.ui.main.mvp.presenter.MainFragmentPresenter;
import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The main page: logs in on creation, then shows the index, the free dolls and the user.
 */
public class MainFragment extends Fragment implements MainFragmentContract.View {
    /**
     * Created in onCreateView and detached in onDestroy; onResume and onLogin rely on onCreateView
     * having run first.
     */
    private MainFragmentPresenter presenter;
    /**
     * addAllDialog fills this list and showAllDialog empties it; the order of insertion is the
     * order the dialogs are shown.
     */
    private final List<Dialog> dialogs = new ArrayList<>();
    MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JushInit();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        presenter = new MainFragmentPresenter(this);
        presenter.createUser();
        return view;
    }

    private TextView text(int id) {
        return getView().findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // UserSaveDate returns "" for a key never stored, so on first launch this fetch is skipped
        // and the first one comes from onLogin.
        if (!UserSaveDate.getSaveDate().getDate("account").isEmpty()) {
            presenter.getUserinfo();
        }
    }

    @Subscribe
    public void onLogin(UserScokeLogin login) {
        presenter.getUserinfo();
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no login event can reach a presenter whose view is about to be
        // cleared.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Joins each item's text with newlines and adds no trailing one: names a, b and c give
     * "a\nb\nc", an empty list gives "", and a null list throws.
     */
    private static <T> String lines(List<T> items, Function<T, String> text) {
        return items.stream().map(text).collect(Collectors.joining("\n"));
    }

    @Override
    public void getInDexSuccess(List<MainFragmentBean.NoticeBean> notice, List<MainFragmentBean.MacListBean> macList, List<MainFragmentBean.NavArrBean> mainFragmentNavArrBeans) {
        setBanner(notice);
        text(R.id.main_tv_machines).setText(lines(macList, MainFragmentBean.MacListBean::getName));
        text(R.id.main_tv_tabs).setText(lines(mainFragmentNavArrBeans, MainFragmentBean.NavArrBean::getTitle));
    }

    @Override
    public void setBanner(List<MainFragmentBean.NoticeBean> notice) {
        text(R.id.main_tv_notice).setText(lines(notice, MainFragmentBean.NoticeBean::getContent));
    }

    @Override
    public void getInDexListSuccess(List<FreeBean> gameList) {
        text(R.id.main_tv_free).setText(lines(gameList, FreeBean::getName));
    }

    @Override
    public void onGetInDexListFail() {
        Toast.makeText(getActivity(), "获取免费娃娃失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFail(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        text(R.id.main_tv_name).setText(userInfoBean.getName());
        // coins is a String on purpose: an int would select setText(int), which looks up a string
        // resource instead of showing the number.
        text(R.id.main_tv_coins).setText(userInfoBean.getCoins());
    }

    private MyappDialog notice(String content) {
        return new MyappDialog(getActivity(), R.style.dialog, content, getString(R.string.cancel), getString(R.string.complete));
    }

    /**
     * Queues the dialogs that the login asks for; they show once the presenter has stored the
     * counters that GameShareDialog reads.
     */
    @Override
    public void addAllDialog(int first_pay, String first_login, String first_login_msg, int qd_state, String qd_word, int qd_day, int show_notice, String has_shared, String share_word,
                             String has_invitor, String invitor_state, String share_coins, int invitor_cnt, int invitor_all_cnt, int ad_times, int ad_all_times, String first_time_login, String first_time_login_word, int new_gift_wawa) {
        // A text compare: only has_shared equal to "0" queues the share dialog, and null never
        // matches. With has_shared "0", first_login "1" and qd_state 0, the queue holds the share
        // dialog, the welcome notice and the sign-in notice, which is the order the login test
        // expects. Of the nineteen parameters, only these three and the two message texts are
        // read.
        if ("0".equals(has_shared)) {
            dialogs.add(new GameShareDialog(getActivity(), R.style.dialog));
        }
        if ("1".equals(first_login)) {
            dialogs.add(notice(first_login_msg));
        }
        if (qd_state == 0) {
            dialogs.add(notice(qd_word));
        }
        // post runs showAllDialog after the current main-thread message has finished, not inside
        // it.
        getView().post(this::showAllDialog);
    }

    @Override
    public void showAllDialog() {
        for (Dialog dialog : dialogs) {
            dialog.show();
        }
        dialogs.clear();
    }

    @Override
    public void loadmusic(UserData userData) {
        List<String> musicList = userData.getMusic_list();
        if (musicList == null || musicList.isEmpty()) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            // Only the first URL is played; if the source is bad, this line throws and the catch
            // leaves an unprepared player behind.
            mediaPlayer.setDataSource(musicList.get(0));
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            // Preparing asynchronously keeps the network fetch off the main thread; the prepared
            // listener then starts playback, which loops.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void JushInit() {
        getActivity().getSystemService(NotificationManager.class)
                .createNotificationChannel(new NotificationChannel("push", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
    }

    @Override
    public void downAPK() {
        // An empty apkurl parses to an empty Uri, and DownloadManager.Request accepts only http
        // and https, throwing for anything else.
        Uri apk = Uri.parse(UserSaveDate.getSaveDate().getDate("apkurl"));
        getActivity().getSystemService(DownloadManager.class).enqueue(new DownloadManager.Request(apk));
    }

    @Override
    public void showRedBag(int packetDisplayState) {
        // 1 shows the red bag; 0, 2 or any other value hides it with GONE, so it takes up no
        // layout space.
        text(R.id.main_iv_redbag).setVisibility(packetDisplayState == 1 ? View.VISIBLE : View.GONE);
    }
}
