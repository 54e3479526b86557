package com.soywiz.kmem;

public final class R {
}
