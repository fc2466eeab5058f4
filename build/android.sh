#!/usr/bin/env bash
# Maven's generate-sources step for Android (see pom.xml): unpacks the classes of every AAR onto the
# class paths, runs Debian's aapt over the app's and the libraries' resources (R classes and the
# resource package) and writes the properties file that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() {  # $1 aar, $2 class folder
  local name dir
  name=$(basename "$1" .aar)
  dir=$T/aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2" -x 'META-INF/*' > /dev/null; fi
    done
  fi
}

tr ':' '\n' < $T/aars-main.txt | grep . | sort > $T/aars-main.list
tr ':' '\n' < $T/aars-test.txt | grep . | sort | comm -23 - $T/aars-main.list > $T/aars-test.list
while read -r aar; do unpack "$aar" $T/classes; done < $T/aars-main.list
while read -r aar; do unpack "$aar" $T/test-classes; done < $T/aars-test.list

# Resources: the app's own first, then each library's that has any, sorted.
res=(-S src/main/res)
packages=()
while read -r aar; do
  dir=$T/aars/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done < $T/aars-main.list
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/maidumall.ap_
# The first commit holds the app's Manifest class itself: build that copy only.
rm -f $T/generated-sources/r/com/example/maidumall/Manifest.java

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/maidumall.ap_
android_custom_package=com.example.maidumall
EOF
bash build/cert.sh
