/*
 * Stand-in for hongyang's okhttputils entry point OkHttpUtils (obfuscated com.zhy.b.a.b_2; "_2" because a package
 * com.zhy.b.a.b exists). d() starts a form POST, g() a GET (see com.zhy.b.a.c.h for how they run).
 */
package com.zhy.b.a;

import com.zhy.b.a.a.a_2;
import com.zhy.b.a.a.g;

public class b_2 {

    /** post(): a form POST builder. */
    public static a_2 d() {
        return new a_2();
    }

    /** get(): a GET builder. */
    public static g g() {
        return new g();
    }
}
