package com.soywiz.korma;

public final class R {
}
