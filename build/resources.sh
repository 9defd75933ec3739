#!/bin/sh
# Resource pipeline (no Android plugin): unpacks the AARs that maven-dependency-plugin copied
# to TARGET/aar, puts their classes on the class path, runs Debian's aapt over src/main/res and
# each AAR's res (with src/main/assets), and writes the R classes, the resources apk and
# Robolectric's test config.
set -e
TARGET="$1"
FRAMEWORK="$2"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
X="$TARGET/aar-x"
mkdir -p "$X" "$TARGET/classes" "$TARGET/test-classes/com/android/tools" "$TARGET/generated-sources/r"
RES=""
EXTRA="com.raltevia.weixue"
for aar in "$TARGET"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$X/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    if [ -f "$dir/classes.jar" ]; then
        case "$name" in
            monitor) unzip -q -o "$dir/classes.jar" -d "$TARGET/test-classes" -x 'META-INF/*' ;;
            *) unzip -q -o "$dir/classes.jar" -d "$TARGET/classes" -x 'META-INF/*' ;;
        esac
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        if [ -n "$pkg" ] && unzip -p "$dir/classes.jar" | grep -qaF "$(echo "$pkg" | tr . /)/R\$"; then
            EXTRA="$EXTRA:$pkg"
        fi
    fi
    if [ -d "$dir/res" ] && [ "$name" != monitor ]; then
        RES="$RES -S $dir/res"
    fi
done
aapt package -f -m --auto-add-overlay \
    -J "$TARGET/generated-sources/r" \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -S "$BASE/src/main/res" $RES \
    -A "$BASE/src/main/assets" \
    --extra-packages "$EXTRA" \
    -I "$FRAMEWORK" \
    -F "$TARGET/resources.ap_"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.raltevia.weixue_rn
PROPS
