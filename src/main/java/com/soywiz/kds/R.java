package com.soywiz.kds;

public final class R {
}
