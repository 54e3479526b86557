package com.soywiz.korio;

public final class R {
}
