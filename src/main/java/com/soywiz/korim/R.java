package com.soywiz.korim;

public final class R {
}
