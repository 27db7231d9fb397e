#!/bin/sh
# Unpacks the AARs that copy-dependencies put in target/aars: their classes go to target/classes
# (androidx.test's to target/test-aar-classes), their resources are linked with the app's by aapt
# into final R ids (target/generated-sources/r) and target/resources.ap_, which Robolectric loads.
set -e
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/test-aar-classes $T/generated-sources/r $T/test-classes/com/android/tools
res=""
pkgs=""
for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar)
    d=$T/aar/$n
    unzip -qo "$a" -d "$d"
    out=$T/classes
    case $n in androidx.test*) out=$T/test-aar-classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    case $n in androidx.test*) continue ;; esac
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res="$res -S $d/res"
        pkgs="$pkgs:$pkg"
    elif [ -s "$d/R.txt" ]; then
        pkgs="$pkgs:$pkg"
    fi
done
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
[ -d stubs/res ] && res="-S stubs/res $res"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${pkgs#:}" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.drarorel.stuEduApp
PROPS
