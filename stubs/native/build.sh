#!/bin/sh
# Stand-in build for the app's missing native key bridges: compiles keybridge.c into
# liblv-c-lib.so and libccm-c-lib.so (JNI), and the photo reader libandroid-jni.so, in the folder
# given as the first argument.
# Usage: stubs/native/build.sh OUT_DIR   (needs gcc and a JDK 17; JAVA_HOME is used if set)
set -eu
out=${1:?usage: build.sh OUT_DIR}
here=$(cd "$(dirname "$0")" && pwd)
if [ -z "${JAVA_HOME:-}" ] || [ ! -f "$JAVA_HOME/include/jni.h" ]; then
  for d in /usr/lib/jvm/java-17-openjdk-*; do
    if [ -f "$d/include/jni.h" ]; then JAVA_HOME=$d; break; fi
  done
fi
[ -f "${JAVA_HOME:-}/include/jni.h" ] || { echo "build.sh: no JDK with include/jni.h found" >&2; exit 1; }
mkdir -p "$out"
flags="-shared -fPIC -O2 -Wall -I$JAVA_HOME/include -I$JAVA_HOME/include/linux"
gcc $flags -DLV_C_LIB -o "$out/liblv-c-lib.so" "$here/keybridge.c"
gcc $flags -DCCM_C_LIB -o "$out/libccm-c-lib.so" "$here/keybridge.c"
gcc $flags -DANDROID_JNI -o "$out/libandroid-jni.so" "$here/keybridge.c"
