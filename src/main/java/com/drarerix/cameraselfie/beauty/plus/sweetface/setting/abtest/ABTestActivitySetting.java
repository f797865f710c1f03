/*
 * A debug screen for picking A/B test codes. A switch chooses between local codes saved in
 * LocalAbTestPrefs and the remote codes. In local mode, every entry of ABTestDataEnum appears as a
 * switch under its group title. Each change to the local list follows the same order: build the
 * new comma-separated string, save it with LocalAbTestPrefs.setAbCodes, call
 * AbTestHelper.applyAbCodes, then redraw the switches and the summary text. A radio group swaps
 * the visible panel between the local editor and a formatted list of remote codes.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meitu.library.abtest.AbCodeStore;
import com.meitu.library.util.display.DisplayUtil;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.abtest.AbCodeEntry;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;

import java.util.List;

import prefs.abtest.local.LocalAbTestPrefs;

/**
 * Handles both back-button clicks and the checked changes of every switch, the local-mode switch
 * included, and tells them apart by view id.
 */
public class ABTestActivitySetting extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TextView tvNowUse ;
    private EditText abCodeInput ;
    Button useAbButton ;
    private LinearLayout abTypeLayout;
    private SwitchCompat localSwitch;

    /**
     * Rebuilds the whole switch list from scratch: for each group, a padded title, then a vertical
     * layout with one switch per entry. Callers may run it repeatedly because removeAllViews drops
     * the previous switches first.
     */
    private void refreshGroupViews() {
        String codes =loadAbCodes(true);
        abTypeLayout.removeAllViews();
        int marginLeft = 10;
        List<List<ABTestDataEnum>> lists = ABTestDataEnum.divide2Groups();
        for (List<ABTestDataEnum> list : lists) {
            String title = list.get(0).getGroupName() + "-> 点击关闭该测试" ;
            TextView textView = new TextView(this);
            textView.setText(title);
            textView.setPadding(DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10));
            abTypeLayout.addView(textView);

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setPadding(DisplayUtil.dpToPx(marginLeft),0,0,0);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            abTypeLayout.addView(linearLayout);

            for (ABTestDataEnum abTextByCode : list ) {
                SwitchCompat checkBox = new SwitchCompat(this);
                checkBox.setText(abTextByCode.getName() + "-" + abTextByCode.getCode());
                checkBox.setPadding(DisplayUtil.dpToPx(marginLeft*2), DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10));
                checkBox.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                // The switch id is the test code itself, so onCheckedChanged takes the non-local
                // branch for any id other than R.id.switch_local.
                checkBox.setId(abTextByCode.getCode());
                linearLayout.addView(checkBox);
                // Matching is a substring test on the joined string, so a saved "4908,5118" starts
                // the 4908 and 5118 switches checked.
                if(codes.contains(abTextByCode.getCode() + "")){
                    checkBox.setChecked(true);
                }
                // The listener is attached after setChecked, so restoring the saved state does not
                // fire onCheckedChanged and write the prefs again.
                checkBox.setOnCheckedChangeListener(this);
            }
            // Tapping the group title switches off every test of that group
            textView.setOnClickListener(v -> {
                // Unchecking each switch fires onCheckedChanged, which removes that switch's code
                // from the saved list one switch at a time.
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    SwitchCompat childAt = (SwitchCompat) linearLayout.getChildAt(j);
                    if(childAt.isChecked()){
                        childAt.setChecked(false);
                    }
                }
            });
        }
    }

    private void initViews(){
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        // The gid label is filled only when analytics returns a non-empty gid.
        if (!TextUtils.isEmpty(Analytics.getGid())) {
            ((TextView) findViewById(R.id.tv_gid)).setText(Analytics.getGid());
        }
        tvNowUse = findViewById(R.id.tv_now_use);
        abCodeInput = findViewById(R.id.edit_input_abcode);
        useAbButton = findViewById(R.id.btn_use_ab);
        // Local mode shows the code input and the local summary. Otherwise the summary lists
        // remote codes with their counts.
        boolean isLocal = LocalAbTestPrefs.isLocalEnabled(this);
        if(isLocal){
            abCodeInput.setVisibility(View.VISIBLE);
            showLocalAbCodes();
        }else{
            abCodeInput.setVisibility(View.GONE);
            showRemoteAbCodes();
        }

        abTypeLayout = findViewById(R.id.ll_ab_type);
        localSwitch = findViewById(R.id.switch_local);
        localSwitch.setChecked(isLocal);
        // This listener is also set after setChecked, so the initial state is not written back to
        // prefs.
        localSwitch.setOnCheckedChangeListener(this);
        abTypeLayout.setVisibility(isLocal?View.VISIBLE:View.GONE);

        if(isLocal){
            refreshGroupViews();
            updateCloseButton(true);
        }

        TextView tvRemoteCodes = findViewById(R.id.tv_remote_ab_codes);
        // The remote panel always shows the stored remote codes, whichever mode is active.
        tvRemoteCodes.setText(AbCodeFormatter.format(loadAbCodes(false)));


        ((RadioGroup)findViewById(R.id.rg_test)).setOnCheckedChangeListener((group, checkedId) -> {

            // Both branches start the same left slide on the radio group's parent, so the
            // visibility change below animates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (checkedId == R.id.rb_test_now) {
                    TransitionManager.beginDelayedTransition((ViewGroup) group.getParent(),
                            new Slide(Gravity.LEFT));
                } else {
                    TransitionManager.beginDelayedTransition((ViewGroup) group.getParent(),
                            new Slide(Gravity.LEFT));
                }
            }
            // rb_test_now shows sv_test and hides sv_remote. Any other checked id does the
            // reverse.
            findViewById(R.id.sv_test).setVisibility(checkedId == R.id.rb_test_now ? View.VISIBLE : View.GONE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (checkedId == R.id.rb_test_now) {
                    TransitionManager.beginDelayedTransition((ViewGroup) group.getParent(),
                            new Slide(Gravity.RIGHT));
                } else {
                    TransitionManager.beginDelayedTransition((ViewGroup) group.getParent(),
                            new Slide(Gravity.RIGHT));
                }
            }
            findViewById(R.id.sv_remote).setVisibility(checkedId == R.id.rb_test_now ? View.GONE : View.VISIBLE);
        });
        // Toggles the typed code in the local code list
        useAbButton.setOnClickListener(v -> {
                try {
                    String code = abCodeInput.getText().toString();
                    // Integer.valueOf throws on empty or non-numeric input. The catch below only
                    // logs that exception. A code with no enum entry shows a toast and leaves
                    // prefs unchanged.
                    ABTestDataEnum abTextByCode = ABTestDataEnum.findAbTextByCode(Integer.valueOf(code));
                    if(abTextByCode == null){
                        com.meitu.template.widget.ToastUtil.show("该实验码尚未配置");
                        return;
                    }

                    String abCode = loadAbCodes(true);
                    // Example: saved "4908" with 5112 typed gives "4908,5112". Typing 4908 again
                    // gives ",5112", which the leading-comma trim below turns into "5112".
                    if(!abCode.contains(code)){
                        abCode += (TextUtils.isEmpty(abCode)?"":",") + code;
                    }else{
                        abCode = abCode.replace(code,"").replaceAll(",,",",");
                    }

                    // Removing the first or last code leaves a stray comma at that end, and these
                    // checks trim it.
                    if(abCode.endsWith(",")){
                        abCode = abCode.substring(0,abCode.length() - 1);
                    }
                    if(abCode.startsWith(",")){
                        abCode = abCode.substring(1);
                    }

                    // The redraw reads the string just saved, so it must come after setAbCodes.
                    LocalAbTestPrefs.setAbCodes(this,abCode);
                    AbTestHelper.applyAbCodes(this);
                    refreshGroupViews();
                    showLocalAbCodes();
                }catch (Exception e) {
                    Debug.c(e);
                }
        });
        abCodeInput.addTextChangedListener(new AbCodeInputWatcher(this));
    }

    /**
     * Builds the summary from the saved local string. Each comma-separated part that parses and
     * matches an enum entry adds a line with its name and code; other parts add nothing. It then
     * refreshes the close button.
     */
    private void showLocalAbCodes() {

        String abCodes = loadAbCodes(true);
        // With nothing saved, the label shows only its prefix.
        if(TextUtils.isEmpty(abCodes)){
            tvNowUse.setText(String.format("使用本地abcodes:%s",abCodes ));
        }else{
            String[] split = abCodes.split(",");
            StringBuilder builder = new StringBuilder();
            for(int i = 0 ; i < split.length ; i ++){
                try {
                    // When several entries share a code, this shows the name of the first declared
                    // entry.
                    ABTestDataEnum abTextByCode = ABTestDataEnum.findAbTextByCode(Integer.valueOf(split[i]));
                    if(abTextByCode != null){
                        builder.append("\n");
                        builder.append(abTextByCode.getName());
                        builder.append("-code:");
                        builder.append(abTextByCode.getCode());
                    }
                }catch (Exception e){
                    // entries that are not numbers are skipped
                }

            }
            tvNowUse.setText(String.format("使用本地abcodes:%s",builder.toString() ));
        }

        updateCloseButton(true);
    }

    /**
     * Lists only the remote codes the enum knows, each with its count. A null list leaves just the
     * prefix. Unlike the local summary, it does not touch the close button.
     */
    private void showRemoteAbCodes(){
        StringBuilder builder = new StringBuilder();
        List<AbCodeEntry> remoteAbcodes = AbTestHelper.getRemoteAbCodes(this);
        if(remoteAbcodes != null){
            for(AbCodeEntry abcode : remoteAbcodes){
                ABTestDataEnum abTextByCode = ABTestDataEnum.findAbTextByCode(abcode.getCode());
                if(abTextByCode != null){
                    builder.append("\n");
                    builder.append(abTextByCode.getName());
                    builder.append("-code：");
                    builder.append(abTextByCode.getCode());
                    builder.append("-count:");
                    builder.append(abcode.getCount());
                }
            }
        }
        tvNowUse.setText(String.format("使用线上abcodes:%s",builder.toString() ));
    }

    private String loadAbCodes(boolean local){
        String abCode  ="";
        if(local){
            abCode =LocalAbTestPrefs.getAbCodes(this);
        }else {
            abCode = AbCodeStore.getCodes(this);
        }
        return abCode;
    }

    private void updateCloseButton(boolean local){
        View btn = findViewById(R.id.btn_close_test);
        // Visible only in local mode with a non-empty saved local string; gone in every other
        // case.
        btn.setVisibility(local?!TextUtils.isEmpty(loadAbCodes(true)) ?View.VISIBLE:View.GONE:View.GONE);
    }

    /**
     * Has the signature of a layout onClick handler. It clears all local codes with one write
     * instead of unchecking each switch, then applies and redraws.
     */
    public void close_all_text(View view){
        LocalAbTestPrefs.setAbCodes(this,"");
        AbTestHelper.applyAbCodes(this);
        // New switches get their listener after setChecked, so this rebuild fires no
        // checked-change callbacks.
        refreshGroupViews();
        showLocalAbCodes();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if(id == R.id.switch_local){
            abTypeLayout.setVisibility(isChecked?View.VISIBLE:View.GONE);
            // The mode is saved at once, so the screen reopens in the same mode.
            LocalAbTestPrefs.setLocalEnabled(this,isChecked);
            updateCloseButton(isChecked);
            if(isChecked){
                refreshGroupViews();
                showLocalAbCodes();
                abCodeInput.setVisibility(View.VISIBLE);
            }else{
                showRemoteAbCodes();
                abCodeInput.setVisibility(View.GONE);
            }
        }else{
            // The code is the last "-" separated part of the switch text
            String code = "";
            if(isChecked ){
                // Only one switch per group stays on. Checking one unchecks its checked siblings,
                // and each of those re-enters this method to remove its code before the new code
                // is appended.
                LinearLayout linearLayout = (LinearLayout) buttonView.getParent();
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    SwitchCompat childAt = (SwitchCompat) linearLayout.getChildAt(j);
                    if(childAt != buttonView && childAt.isChecked()){
                        childAt.setChecked(false);
                    }
                }

                String abCode =loadAbCodes(true);
                code = buttonView.getText().toString();
                String[] split = code.split("-");

                // Example: saved "4908" and a switch whose text ends in "-5118" store "4908,5118".
                code = abCode + (TextUtils.isEmpty(abCode)?"":",") + split[split.length - 1];
                LocalAbTestPrefs.setAbCodes(this,code);
                AbTestHelper.applyAbCodes(this);
            }else{
                String abCode = loadAbCodes(true);
                code = buttonView.getText().toString();
                String[] split = code.split("-");
                // This removes every occurrence of the code text, then collapses a doubled comma:
                // removing 5118 from "4908,5118,3467" gives "4908,,3467", then "4908,3467".
                abCode = abCode.replace(split[split.length - 1], "").replace(",,",",");
                if(abCode.endsWith(",")){
                    abCode = abCode.substring(0,abCode.length() - 1);
                }
                if(abCode.startsWith(",")){
                    abCode = abCode.substring(1);
                }
                LocalAbTestPrefs.setAbCodes(this,abCode);
                AbTestHelper.applyAbCodes(this);
            }
            // The summary is refreshed in both branches, after the prefs are saved.
            showLocalAbCodes();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.ibtn_left){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up every view by id.
        setContentView(R.layout.activity_abtest_setting);
        initViews();
    }
}
