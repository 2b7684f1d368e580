/*
 * Popup for filling in the current employee's gender and birth date. onViewCreated reads the
 * cached employee, fills the birth field, and builds one radio button per entry in the gender
 * dictionary, checking the one that matches the stored sex. save validates both fields and sends
 * updateEmployee. On success it replaces the cached employee with the server's copy, dismisses,
 * and calls the registered callback.
 */
package com.lzx.base.module.user.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lzx.base.R;
import com.lzx.base.base.BasePopup;
import com.lzx.base.module.user.bean.LoginUserInfoBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.utils.BirthUtils;
import com.lzx.base.net.UserInfoNet;
import com.lzx.base.utils.dictionary.DictionaryManager;
import com.lzx.base.utils.dictionary.bean.DictDataBean;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

/**
 * 完善当前员工的性别（性别字典）和出生日期；保存成功后更新 LoginCache 中的员工，关闭弹框并回调
 */
public class UserPersonalCenterUpdatePopupUser extends BasePopup {

    private RadioGroup rgGender;
    private EditText etBirth;
    /**
     * Not null-checked on success; register it before the user can confirm.
     */
    private PersonalCenterUpdateCallback personalCenterUpdateCallback;

    public UserPersonalCenterUpdatePopupUser(Context context) {
        super(context);
        setContentView(R.layout.user_popup_personal_center_update);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        rgGender = contentView.findViewById(R.id.rg_gender);
        etBirth = contentView.findViewById(R.id.et_birth);
        // The employee read here is captured by the confirm click, so save always uses the empId
        // from when the popup opened.
        LoginUserInfoBean.EmployeesBean employee = LoginCache.getCurrentEmployeesBeanCache();
        etBirth.setText(employee.getBirthday());
        contentView.findViewById(R.id.tv_btn_confirm).setOnClickListener(v -> save(employee));
        DictionaryManager.getInstance().querySysUserSexByDictType()
                .as(RxLife.asOnMain(contentView))
                .subscribe(dictDataBeans -> {
                    for (DictDataBean item : dictDataBeans) {
                        RadioButton button = new RadioButton(getContext());
                        // Generated ids let getCheckedRadioButtonId and findViewById in save
                        // locate the chosen button.
                        button.setId(View.generateViewId());
                        button.setText(item.getDictLabel());
                        // The tag holds the dictionary value as an Integer, which save sends as
                        // sex and which is compared with the cached sex.
                        button.setTag(Integer.valueOf(item.getDictValue()));
                        rgGender.addView(button);
                        // Checked after addView so the RadioGroup tracks it as the single
                        // selection. A null sex matches nothing, so no button is checked.
                        button.setChecked(button.getTag().equals(employee.getSex()));
                    }
                }, throwable -> ToastManager.showError(throwable.getMessage()));
    }

    /**
     * Example: with no button checked the id is -1, findViewById returns null and the gender
     * warning appears before the date is checked.
     */
    private void save(LoginUserInfoBean.EmployeesBean employee) {
        View checked = rgGender.findViewById(rgGender.getCheckedRadioButtonId());
        String birthday = etBirth.getText().toString().trim();
        if (checked == null) {
            ToastManager.showWarning("请选择性别");
            return;
        }
        // Accepts only yyyy-MM-dd dates that are not after today; "2015-6-1" fails to parse.
        if (!BirthUtils.isValidBirth(birthday)) {
            ToastManager.showWarning("请输入正确的出生日期，如 2015-06-01");
            return;
        }
        UserInfoNet.getInstance().updateEmployee(employee.getEmpId(), (Integer) checked.getTag(), birthday)
                .toObservableResponse(LoginUserInfoBean.EmployeesBean.class)
                .as(RxLife.asOnMain(getContentView()))
                .subscribe(updated -> {
                    // The server's response replaces the whole cached employee, not just the two
                    // edited fields.
                    LoginCache.setCurrentEmployeesBeanCache(updated);
                    dismiss();
                    personalCenterUpdateCallback.onUpdateSuccess();
                }, throwable -> ToastManager.showError(throwable.getMessage()));
    }

    public UserPersonalCenterUpdatePopupUser registerPersonalCenterUpdateCallback(PersonalCenterUpdateCallback callback) {
        this.personalCenterUpdateCallback = callback;
        return this;
    }

    public interface PersonalCenterUpdateCallback {
        void onUpdateSuccess();
    }
}
