/*
 * Account name plus its employee identities, which serve as login roles and are chosen by
 * UserRoleSelectionPopup.
 */
package com.lzx.base.module.user.bean;

import java.util.List;

/**
 * 登录用户信息：账号与其名下的员工（角色）
 */
public class LoginUserInfoBean {
    private String userName;
    /**
     * May be null or empty; selectRole treats both as having no role.
     */
    private List<EmployeesBean> employees;

    public String getUserName() {
        return userName;
    }

    public List<EmployeesBean> getEmployees() {
        return employees;
    }

    /**
     * One employee identity under the account; this object is stored in LoginCache as the current
     * employee.
     */
    public static class EmployeesBean {
        private Long userId;
        private Long empId;
        private String empName;
        private Long deptId;
        private String deptName;
        /**
         * 性别，字典 sys_user_sex 的值
         */
        private Integer sex;
        /**
         * 出生日期 yyyy-MM-dd
         */
        private String birthday;

        public Long getUserId() {
            return userId;
        }

        public Long getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName;
        }

        public Long getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public Integer getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }
    }
}
