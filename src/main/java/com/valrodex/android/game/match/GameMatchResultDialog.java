/*
 * A full-screen dialog that lists the players of a finished match in a two-column grid and closes
 * itself after 20 seconds. onViewCreated reads the GameMatchState from the arguments, sets up the
 * grid and calls showResults. Model type 1 shows one cell per player through
 * MatchResultPersonAdapter, and type 2 groups up to six players into pairs with one cell per team
 * through MatchResultQueueAdapter. Every showResults call builds a fresh adapter and restarts the
 * countdown, and stopAndDismiss and onDestroy cancel it.
 */
package com.valrodex.android.game.match;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.game.match.GameMatchState;
import com.evmebex.android.game.match.MatchUserList;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.valrodex.android.game.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameMatchResultDialog extends BasicDialogFragment {

    public GameMatchState state = null;
    public RecyclerView recyclerView;
    public MatchResultQueueAdapter queueAdapter = null;
    public MatchResultPersonAdapter personAdapter = null;
    public CountDownTimer countDownTimer = null;
    /**
     * Reused across showResults calls and cleared before each refill; the person adapter is given
     * this same list.
     */
    public List<MatchUserList> userList = new ArrayList();

    public GameMatchResultDialog(){

    }
    public static GameMatchResultDialog newInstance(GameMatchState state) {
        GameMatchResultDialog fragment = new GameMatchResultDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("GameMatchState",state);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void stopAndDismiss() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        this.dismissAllowingStateLoss();
    }

    /**
     * A null state, or a model type other than 1 or 2, shows no rows but still starts the
     * countdown. If the grid view does not exist yet, the new adapter is built but not attached.
     */
    public void showResults(GameMatchState state) {

        if (state != null && state.getModel_type() == 1){
            personAdapter = new MatchResultPersonAdapter();
            if (recyclerView != null) {
                recyclerView.setAdapter(this.personAdapter);
            }
            // An empty or null user list leaves the new adapter with no data, so the grid shows
            // nothing.
            if (state.getUser_list() != null && state.getUser_list().size() > 0){
                userList.clear();
                userList.addAll(state.getUser_list());
                personAdapter.setNewData(userList);
            }

        }else if (state != null && state.getModel_type() == 2) {
            this.queueAdapter = new MatchResultQueueAdapter();
            if (this.recyclerView != null) {
                this.recyclerView.setAdapter(this.queueAdapter);
            }

            if (state.getUser_list() != null && state.getUser_list().size() > 0) {
                // Split the users into teams of two, keyed "1" to "3"
                Map<String, List<MatchUserList>> map = new HashMap();
                List<MatchUserList> list1 = new ArrayList();
                List<MatchUserList> list2 = new ArrayList();
                List<MatchUserList> list3 = new ArrayList();
                // Users are taken in order in pairs: five users give "1" = [u0, u1], "2" = [u2,
                // u3] and "3" = [u4], and any user after the sixth is left out.
                if (state.getUser_list().size() >= 1) {
                    list1.add(state.getUser_list().get(0));
                    map.put("1", list1);
                }

                if (state.getUser_list().size() >= 2) {
                    list1.add(state.getUser_list().get(1));
                    map.put("1", list1);
                }

                if (state.getUser_list().size() >= 3) {
                    list2.add(state.getUser_list().get(2));
                    map.put("2", list2);
                }

                if (state.getUser_list().size() >= 4) {
                    list2.add(state.getUser_list().get(3));
                    map.put("2", list2);
                }

                if (state.getUser_list().size() >= 5) {
                    list3.add(state.getUser_list().get(4));
                    map.put("3", list3);
                }

                if (state.getUser_list().size() >= 6) {
                    list3.add(state.getUser_list().get(5));
                    map.put("3", list3);
                }

                try {
                    if (map.size() > 0) {
                        List<List<MatchUserList>> lists = new ArrayList();
                        // The queue adapter picks a team's flag and label from the row position,
                        // so each team's label follows its place in this iteration of the map.
                        for (List<MatchUserList> l : map.values()) {
                            lists.add(l);
                        }
                        this.queueAdapter.setNewData(lists);
                        this.queueAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Cancels any earlier countdown so only one is running, which gives every call a full 20
        // seconds.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }

        // Ticks are ignored; only onFinish matters, closing the dialog 20000 ms after the start.
        this.countDownTimer = new CountDownTimer(20000L, 1000L) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                GameMatchResultDialog.this.stopAndDismiss();
            }
        }.start();
    }

    @Override
    public String getFragmentTag() {
        return GameMatchResultDialog.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        // onCreateView inflates game_match_result_layout itself instead of using this value.
        return 0;
    }

    /**
     * Runs from onStart, once the dialog window exists, and stretches it to the screen width and
     * the full height of its parent.
     */
    public final void initDialogStyle(){
        Dialog dialog = getDialog();
        if(dialog != null) {
            Window dialogWindow = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialogWindow.setLayout(DeviceUtils.getScreenWidth(),ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return inflater.inflate(R.layout.game_match_result_layout,container);
    }

    @Override
    public void onDestroy() {
        // Cancelling after destruction keeps a pending onFinish from dismissing a fragment that is
        // already gone.
        super.onDestroy();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            state = args.getParcelable("GameMatchState");
        }
        recyclerView = view.findViewById(R.id.match_recyclerview);
        // Two columns: type 1 puts two players in each row, type 2 puts two teams in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        showResults(this.state);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Removes the instance first so showing it again does not add the same fragment twice.
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    }
}
