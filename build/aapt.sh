#!/usr/bin/env bash
# Makes R for the app and for each AAR, and the resources apk that Robolectric reads, with Debian's
# aapt; puts each AAR's classes.jar on the class path by unpacking it into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-config/com/android/tools
res=() pkgs=()
for f in $T/aar-files/*.aar; do
    d=$T/aar/$(basename "$f" .aar); [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
[ -d $T/test-monitor ] || unzip -qo $T/aar-files/test-monitor.aar.zip -d $T/test-monitor
for aar in $T/aar/*/; do
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
    for jar in "$aar"libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        # aapt v1 reads no <id name="x"/> inside values files
        find "$aar/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        # nor android:lStar (API 31; framework-res is API 29): an own attr keeps core's R field ColorStateListItem_android_lStar
        find "$aar/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
        res+=(-S "$aar/res")
        pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
    -S src/main/res "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) --extra-packages "$extra" \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=normelix.tv2u.com.karaoke2u
PROPS
