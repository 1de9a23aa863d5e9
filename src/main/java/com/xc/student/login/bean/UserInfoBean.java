/*
 * Holds the logged-in user's role type and student record as one shared instance. The instance is
 * loaded lazily from the JSON saved under the "userInfo" preference, and clear drops it so that
 * the next getInstance reads storage again.
 */
package com.xc.student.login.bean;

import com.google.gson.Gson;
import com.xc.student.utils.SpUtils;

/**
 * 用户信息
 */

public class UserInfoBean {
    private  String roleType;

    private StudentBean student;

    private static UserInfoBean userInfo;

   /**
    * Parses the stored JSON with Gson. An empty stored value makes Gson return null, and that is
    * replaced with a fresh empty instance, so callers get an object even before anything was
    * saved.
    */
   public  static UserInfoBean getInstance(){
       if(userInfo==null){
           synchronized (UserInfoBean.class){
               String stuinfoString = SpUtils.getString("userInfo", "");
               Gson gson = new Gson();
               userInfo = gson.fromJson(stuinfoString, UserInfoBean.class);
               if(userInfo==null){
                   userInfo = new UserInfoBean();
               }
           }
       }
       return userInfo;
   }
   public static void clear(){
       userInfo = null;
   }
    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }



    public StudentBean getStudent() {
        // Creates an empty StudentBean on first access, so callers never receive null from this
        // getter.
        if(student==null){
            student = new StudentBean();
        }
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }
}
