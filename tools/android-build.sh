#!/usr/bin/env bash
# Build step for Maven (no Android Gradle plugin here): explodes the AARs that Maven copied,
# puts their classes on the class path and has Debian's aapt make R and target/resources.ap_.
#   main: AARs of the compile scope -> target/classes, R -> target/generated-sources/r
#   test: test-only AARs -> target/test-classes, plus Robolectric's test_config.properties
set -euo pipefail
base=$1 scope=$2 jar=$3
t=$base/target
explode() { # $1 aar -> $2 dir
  [ -d "$2" ] || { mkdir -p "$2" && "$jar" --extract --file "$1" --dir "$2"; }
}
if [ "$scope" = main ]; then
  res=() pkgs=()
  for aar in "$t"/aar-files/main/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    explode "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$t/classes"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
  mkdir -p "$t/generated-sources/r"
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.solrenix | paste -sd:)
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
else
  mkdir -p "$t/test-classes/com/android/tools"
  for aar in "$t"/aar-files/test/*.aar; do
    [ -f "$t/aar-files/main/$(basename "$aar")" ] && continue
    d=$t/aar/$(basename "$aar" .aar)
    explode "$aar" "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$t/test-classes"
  done
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.solrenix\n' \
    "$base/src/main/AndroidManifest.xml" "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
fi
