/*
 * Holds the signed-in user's profile, parsed from the "userInfo" preference into one lazily
 * created static instance that putData can replace and clear can drop. Child-related getters
 * delegate to the first entry of childList. With no entry they return empty strings, or true for
 * isVisitor. The token is read from preferences on each call instead of being stored. Lookups for
 * user id, school, term, grade and photo prefer the child entry over this object's own fields, so
 * setters such as setSchoolId or setPhotoUrl do not change what the matching getter returns.
 */
package com.xc.student.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInformation {

    public static final int CHILDCOUNTMAX = 5;
    /**
     * getGradeCode overwrites this whenever a child entry exists, so a value from setGradeCode
     * lasts only while childList is empty.
     */
    private int gradeCode;
    /**
     * userId
     */
    private String userId;

    /**
     * success
     */
    private boolean success;

    /**
     * phone
     */
    private String phone;

    private boolean isPayMember;

    private int pmSurplusDay;

    /**
     * photoUrl
     */
    private String photoUrl;

    /**
     * pmEndTime
     */
    private Object pmEndTime;

    /**
     * name
     */
    private String name;

    /**
     * userType
     */
    private String userType;

    /**
     * subUserId
     */
    private String subUserId;

    /**
     * realName
     */
    private String realName;

    /**
     * termId
     */
    private String termId;
    /**
     * schoolId
     */
    private String schoolId;
    /**
     * schoolName
     */
    private String schoolName;

    /**
     * getGradeIds uses this when it is non-empty; otherwise it uses the first child's grade id.
     */
    private String gradeIds;
    /**
     * 是否在家长群中 Y 已在家长群中/N 不在家长群中
     */
    private String isParentRevoke;
    /**
     * 是否能撤销邀请
     */
    private String isTeacherRevoke;
    /**
     * 是否可以显示加入班级文字 Y 已在班级中不显示 / N 显示
     */
    private String isJoinClass;
    /**
     * 邀请家长按钮是否显示 Y 显示/ N 不显示
     */
    private String inviteParents;
    /**
     * 该用户下所有用户
     */
    private List<UserInfoItem> childList = new ArrayList<>();

    /**
     * Stored and returned as is; getClassId reads the first child's class, not this field.
     */
    private String classIds;

    /**
     * @return the userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName the userName to set
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @return the realName
     */
    public String getRealName() {
        return realName;
    }

    /**
     * @param realName the realName to set
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * 获取当前用户列表
     *
     * @return
     */
    public List<UserInfoItem> getChildList() {
        // Returns the live list, not a copy, so changing it changes what every child getter and
        // setter here works on.
        return childList;
    }

    /**
     * 设置当前用户
     *
     * @param childList
     */
    public void setChildList(List<UserInfoItem> childList) {
        // A null argument becomes an empty list, so after this call getChildInfo returns null
        // instead of failing on an empty list.
        if (childList == null) {
            childList = new ArrayList<>();
        }
        this.childList = childList;
    }

    /**
     * @return the token
     */
    public String getToken() {
        // Reads the AppConfig.token preference on every call and gives an empty string when
        // nothing is stored; no token field is kept.
        String token = PreferenceUtils.getStringWithDefault(AppConfig.token, "");
        return token;
    }


    /**
     * @return the userId
     */
    public String getUserId() {
        // Example: if the first child's parentId is "p1", this returns "p1". If that parentId is
        // null or empty, or there is no child, it falls back to the userId field.
        String parentId = "";
        if (getChildInfo() != null) {
            parentId = getChildInfo().getParentId();
        }
        if (TextUtils.isEmpty(parentId)) {
            return getRootUserId();
        }
        return parentId;
    }

    /**
     * Always returns the top-level userId field and ignores any child's parentId.
     */
    public String getRootUserId() {
        return userId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 环信账号注册
     */
    private boolean easeRegister;

    /**
     * 注册环信的账号
     */
    private String easeNo;
    /**
     * userName
     */
    private String userName;

    /**
     * 用户头像
     */
    private String imagePhotoUrl;

    /**
     * 市
     */
    private String city;

    /**
     * 是否毕业班
     */
    private boolean ifGraduated;

    /**
     * 家长类型
     */
    private String parentType;

    /**
     * 关系
     */
    private String relation;

    /**
     * 省
     */
    private String province;

    /**
     * 别名
     */
    private String alias;
    private String changeClassButton;
    //是否是公有账户
    private boolean isPublicRegister;
    private int fileUploadType;

    private int isVirtualSchool;

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    //是否实名认证
    private boolean verified;

    public boolean isEaseRegister() {
        return easeRegister;
    }

    public void setEaseRegister(boolean easeRegister) {
        this.easeRegister = easeRegister;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isIfGraduated() {
        return ifGraduated;
    }

    public void setIfGraduated(boolean ifGraduated) {
        this.ifGraduated = ifGraduated;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getPmSurplusDay() {
        return pmSurplusDay;
    }

    public void setPmSurplusDay(int pmSurplusDay) {
        this.pmSurplusDay = pmSurplusDay;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getIsJoinClass() {
        return isJoinClass;
    }

    public void setIsJoinClass(String isJoinClass) {
        this.isJoinClass = isJoinClass;
    }

    public String getIsTeacherRevoke() {
        return isTeacherRevoke;
    }

    public void setIsTeacherRevoke(String isTeacherRevoke) {
        this.isTeacherRevoke = isTeacherRevoke;
    }

    public boolean isPayMember() {
        return isPayMember;
    }

    public void setPayMember(boolean payMember) {
        isPayMember = payMember;
    }

    public String getIsParentRevoke() {
        return isParentRevoke;
    }

    public void setIsParentRevoke(String isParentRevoke) {
        this.isParentRevoke = isParentRevoke;
    }

    public String getImagePhotoUrl() {
        return imagePhotoUrl;
    }

    public void setImagePhotoUrl(String imagePhotoUrl) {
        this.imagePhotoUrl = imagePhotoUrl;
    }

    public String getInviteParents() {
        return inviteParents;
    }

    public void setInviteParents(String inviteParents) {
        this.inviteParents = inviteParents;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public boolean isPublicRegister() {
        return isPublicRegister;
    }

    public void setPublicRegister(boolean publicRegister) {
        isPublicRegister = publicRegister;
    }

    public String getEaseNo() {
        return easeNo;
    }

    public void setEaseNo(String easeNo) {
        this.easeNo = easeNo;
    }

    public String getChangeClassButton() {
        return changeClassButton;
    }

    public void setChangeClassButton(String changeClassButton) {
        this.changeClassButton = changeClassButton;
    }

    public int getFileUploadType() {
        return fileUploadType;
    }

    public void setFileUploadType(int fileUploadType) {
        this.fileUploadType = fileUploadType;
    }

    /**
     * Example: if gradeIds is "X", this returns "X". If gradeIds is null or empty, it returns the
     * first child's gradeId, or an empty string when there is no child.
     */
    public String getGradeIds() {
        if (!TextUtils.isEmpty(gradeIds)) {
            return gradeIds;
        }
        return getGradeId();
    }

    public void setGradeIds(String gradeIds) {
        this.gradeIds = gradeIds;
    }

    public int getIsVirtualSchool() {
        return isVirtualSchool;
    }

    public void setIsVirtualSchool(int isVirtualSchool) {
        this.isVirtualSchool = isVirtualSchool;
    }

    /**
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @return the success
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * @param success the success to set
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * @return the pmEndTime
     */
    public Object getPmEndTime() {
        return pmEndTime;
    }

    /**
     * @param pmEndTime the pmEndTime to set
     */
    public void setPmEndTime(Object pmEndTime) {
        this.pmEndTime = pmEndTime;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param userType the userType to set
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * @param gradeCode the gradeCode to set
     */
    public void setGradeCode(int gradeCode) {
        this.gradeCode = gradeCode;
    }

    /**
     * @return the subUserId
     */
    public String getSubUserId() {
        return subUserId;
    }

    /**
     * @param subUserId the subUserId to set
     */
    public void setSubUserId(String subUserId) {
        this.subUserId = subUserId;
    }

    /**
     * @return the photoUrl
     */
    public String getPhotoUrl() {
        // Ignores the photoUrl field; it returns the first child's photo, or an empty string, just
        // as getChildPhoto does.
        return getChildInfo() != null ? getChildInfo().getPhotoUrl() : "";

    }

    /**
     * @param photoUrl the photoUrl to set
     */
    public void setPhotoUrl(String photoUrl) {
        // Only fills the field, which getPhotoUrl never reads.
        this.photoUrl = photoUrl;
    }

    /**
     * @param schoolId the schoolId to set
     */
    public void setSchoolId(String schoolId) {
        // getSchoolId reads the child entry, so this value does not come back through that getter.
        this.schoolId = schoolId;
    }

    /**
     * @param schoolName the schoolName to set
     */
    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * @param termId the termId to set
     */
    public void setTermId(String termId) {
        // getTermId reads the child entry, so this value does not come back through that getter.
        this.termId = termId;
    }

    /**
     * @return the userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     * 获取某个班级的用户id
     *
     * @return
     */
    public String getStudentId() {
        // Same as getChildId: the first child's childId, or an empty string when there is none.
        return getChildId();
    }

    /**
     * Shared instance; null until getInstance parses preferences or putData assigns one.
     */
    private static UserInformation mUserInfo;

    /**
     * Reads the same "userInfo" key that UserInfoResponse parses, and each class maps that JSON
     * onto its own fields. Parsing happens only while mUserInfo is null, and a null result becomes
     * a fresh empty object.
     */
    public static UserInformation getInstance() {

        if (mUserInfo == null) {
            synchronized (UserInformation.class) {
                String userInfoJson = PreferenceUtils.getStringWithDefault("userInfo", "");
                mUserInfo = new Gson().fromJson(userInfoJson, UserInformation.class);
                if (mUserInfo == null) {
                    mUserInfo = new UserInformation();
                }
            }
        }
        return mUserInfo;
    }

    /**
     * The active child is always index 0. Every child getter and setter below goes through this
     * method, so reordering childList changes whose data they use.
     */
    public UserInfoItem getChildInfo() {
        if (getChildList() != null && getChildList().size() > 0) {
            return getChildList().get(0);
        }
        return null;
    }

    public String getChildId() {
        return getChildInfo() != null ? getChildInfo().getChildId() : "";

    }

    /**
     * Uses the child's realName, separate from this object's realName and name fields.
     */
    public String getChildName() {
        return getChildInfo() != null ? getChildInfo().getRealName() : "";

    }

    public String getChildPhoto() {
        return getChildInfo() != null ? getChildInfo().getPhotoUrl() : "";

    }

    /**
     * Does nothing when there is no child entry; the other child setters below behave the same
     * way.
     */
    public void setChildPhoto(String photoUrl) {
        if (getChildInfo() != null) {
            getChildInfo().setPhotoUrl(photoUrl);
        }
    }

    /**
     * Reads only the first child's schoolId, which may itself be null or empty. With no child it
     * returns an empty string, and the schoolId field is never used.
     */
    public String getSchoolId() {
        String schoolId = "";
        if (getChildInfo() != null) {
            schoolId = getChildInfo().getSchoolId();
            if (TextUtils.isEmpty(schoolId)) {

            }
        }
        return schoolId;
    }

    /**
     * Like getSchoolId, this reads only the first child's value and never the schoolName field.
     */
    public String getSchoolName() {
        String schoolName = "";
        if (getChildInfo() != null) {
            schoolName = getChildInfo().getSchoolName();
            if (TextUtils.isEmpty(schoolName)) {

            }
        }
        return schoolName;
    }

    public String getGradeId() {
        return getChildInfo() != null ? getChildInfo().getGradeId() : "";
    }

    public String getGradeName() {
        return getChildInfo() != null ? getChildInfo().getGradeName() : "";
    }

    public String getClassId() {
        return getChildInfo() != null ? getChildInfo().getClassId() : "";
    }

    public String getClassName() {
        return getChildInfo() != null ? getChildInfo().getClassName() : "";
    }

    public String getStage() {
        return getChildInfo() != null ? getChildInfo().getStage() : "";
    }

    /**
     * Reads only the first child's termId; the field set by setTermId is not used.
     */
    public String getTermId() {
        String termId = "";
        if (getChildInfo() != null) {
            termId = getChildInfo().getTermId();
            if (TextUtils.isEmpty(termId)) {

            }
        }
        return termId;
    }

    public String getChildGender() {
        return getChildInfo() != null ? getChildInfo().getGender() : "";
    }

    public void setChildBirthday(String birthday) {
        if (getChildInfo() != null) {
            getChildInfo().setBirthday(birthday);
        }
    }

    public String getChildBirthday() {
        return getChildInfo() != null ? getChildInfo().getBirthday() : "";
    }

    public void setClassCode(String classCode) {
        if (getChildInfo() != null) {
            getChildInfo().setClassCode(classCode);
        }
    }

    public String getClassCode() {
        return getChildInfo() != null ? getChildInfo().getClassCode() : "";
    }

    public void setChildHeight(String height) {
        if (getChildInfo() != null) {
            getChildInfo().setHeight(height);
        }
    }

    public String getChildHeight() {
        return getChildInfo() != null ? getChildInfo().getHeight() : "";
    }

    public void setChildWeight(String weight) {
        if (getChildInfo() != null) {
            getChildInfo().setWeight(weight);
        }
    }

    public String getChildWeight() {
        return getChildInfo() != null ? getChildInfo().getWeight() : "";
    }

    /**
     * Has a side effect: it copies the child's gradeCode into the field before returning it. With
     * no child it returns the last copied or set value.
     */
    public int getGradeCode() {

        if (getChildInfo() != null) {
            gradeCode = getChildInfo().getGradeCode();
        }
        return gradeCode;
    }

    /**
     * Returns parentType, not the relation field that setRelation writes.
     */
    public String getRelation() {
        return parentType;
    }

    /**
     * Writes the first child's parentType, not this object's parentType field, so getRelation does
     * not show the change.
     */
    public void setParentType(String relationship) {
        if (getChildInfo() != null) {
            getChildInfo().setParentType(relationship);
        }
    }

    /**
     * With no child entry the user counts as a visitor and this returns true; otherwise the
     * child's own flag decides.
     */
    public boolean isVisitor() {
        if (getChildInfo() != null) {
            return getChildInfo().isVisitor();
        }
        return true;
    }

    /**
     * Messaging credentials come from the child entry, not from easeNo or easeRegister.
     */
    public String getHxUserId() {
        return getChildInfo() != null ? getChildInfo().getHxUserId() : "";
    }

    public String getEasePassword() {
        return getChildInfo() != null ? getChildInfo().getEasePassword() : "";
    }

    /**
     * Clears the static shared instance, whichever object it is called on, so the next getInstance
     * call parses preferences again.
     */
    public void clear() {
        mUserInfo = null;
    }

    /**
     * Replaces the shared instance in memory only and writes nothing back to preferences, so after
     * clear the stored JSON is used again.
     */
    public void putData(UserInformation userInfo) {
        mUserInfo = userInfo;
    }
}
