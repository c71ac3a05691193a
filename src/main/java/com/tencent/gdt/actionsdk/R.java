package com.tencent.gdt.actionsdk;

public final class R {

    private R() {}
}
