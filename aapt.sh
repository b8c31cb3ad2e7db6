#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes
# (androidx.test's, which Robolectric brings, to target/test-classes), their res/ to aapt.
# aapt then writes R for the app and for every AAR package, and the resources Robolectric loads.
set -e
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
S=""
P=""
for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar)
    d=$T/aar/$n
    unzip -qqo "$a" -d "$d"
    case $n in androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S="$S -S $d/res"; fi
    if [ -s "$d/R.txt" ]; then
        P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${P#:}"
