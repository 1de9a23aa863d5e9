/*
 * Gives each callback of c_2 an empty body, both the overloads taking an f view and those taking a
 * com.scwang.smartrefresh.layout.a.g view, plus the j refreshLayout callbacks. A subclass can then
 * override only the callbacks it needs. Because every body is empty, an instance used as is reacts
 * to nothing.
 */
package com.scwang.smartrefresh.layout.c;

import android.support.annotation.af;

import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;

/**
 * 侦听器实现类
 */

public class g implements c_2 {

    @Override
    public void a(f view, int height, int extendHeight) {}
    @Override
    public void a(f view, boolean success) {}

    @Override
    public void a(f view, boolean dragging, float percent, int offset, int height, int extendHeight) {}

    @Override
    public void a(com.scwang.smartrefresh.layout.a.g view, int height, int extendHeight) {}
    @Override
    public void a(com.scwang.smartrefresh.layout.a.g view, boolean success) {}

    @Override
    public void a(com.scwang.smartrefresh.layout.a.g view, boolean dragging, float percent, int offset, int height, int extendHeight) {}

    @Override
    public void a(@af j refreshLayout) {}

    @Override
    public void b(@af j refreshLayout) {}

    /**
     * Receives both the previous and the new b_2 value for refreshLayout; a subclass overrides it
     * to react to a transition between the two.
     */
    @Override
    public void a(@af j refreshLayout, @af b_2 oldState, @af b_2 newState) {}

    @Override
    public void b(f view, int height, int extendHeight) {

    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.g view, int height, int extendHeight) {

    }
}
