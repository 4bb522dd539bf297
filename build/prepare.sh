#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs Maven resolved into target/classes (test-only ones into
# target/test-aar-classes, which surefire adds), rewrites android.support names in old libraries, and runs Debian's aapt over the app's
# res/ and the libraries' res/ to make R and the resource package Robolectric reads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-aar-classes
resdirs=(); packages=()

unpack() { # aar, classes dir
    local dir=$T/aar/$(basename "$1" .aar)
    unzip -q -o "$1" -d "$dir"
    local classes=$2
    if grep -q 'com.android.support' "$dir/AndroidManifest.xml" 2>/dev/null || [[ $1 == *picasso* || $1 == *stickyheaders* || $1 == *library-0.4.3* ]]; then
        mkdir -p "$dir/support-classes"; classes=$dir/support-classes
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
    done
    if [ "$classes" = "$dir/support-classes" ]; then
        java -cp "$(ls $T/asm/*.jar | tr '\n' ':')" build/Remap.java "$classes" "$2" $T/aars/main
    fi
}

for aar in $T/aars/main/*.aar; do
    unpack "$aar" $T/classes
    dir=$T/aar/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 can't read some newer resource syntax: rewrite it
        find "$dir/res" -name '*.xml' -exec perl -pi -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        resdirs+=(-S "$dir/res")
        packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
    fi
done
for aar in $T/aars/test/*.aar; do
    [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-aar-classes
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -I $FRAMEWORK --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
printf ":%s/target/classes" "$PWD" >> $T/cp.txt
