#!/usr/bin/env bash
# Unpacks the AAR dependencies (jetifying the support-library ones), puts their classes on the
# class path and runs aapt once to make R and the resource apk that Robolectric loads.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
work="$target/aar-unpacked"
stamp="$target/.prepared"
if [ -e "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base/pom.xml" -newer "$stamp" | head -n 1)" ]; then
  exit 0
fi
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/jetified"
jetifier_cp="$(ls "$target"/jetifier/*.jar | tr '\n' ':')"
res_args=()
packages=()
for scope in main test; do
  for aar in "$target"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"
    dir="$work/$name"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    if [ -e "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -ac 'android/support/')" -gt 0 ] \
        && [ "$(unzip -p "$dir/classes.jar" | grep -ac 'androidx/')" -eq 0 ]; then
      out="$target/jetified/$name.aar"
      [ -e "$out" ] || java -cp "$jetifier_cp" "$base/scripts/Jetify.java" "$aar" "$out"
      rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$out" -d "$dir"
    fi
    dest="$target/classes"; [ "$scope" = test ] && dest="$target/test-classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && (cd "$dest" && unzip -q -o "$jar")
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      res_args+=(-S "$dir/res")
      if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
      fi
    fi
  done
done
extra="$(IFS=:; echo "${packages[*]}")"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$extra"
touch "$stamp"
