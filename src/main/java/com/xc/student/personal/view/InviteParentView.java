package com.xc.student.personal.view;

import com.xc.student.base.NetFailCallback;

/**
 * Invite parent screen: told when the invitation has been sent.
 */
public interface InviteParentView extends NetFailCallback {

    /**
     * Called only on code "0"; failures arrive through NetFailCallback.
     */
    void onInviteSent();
}
