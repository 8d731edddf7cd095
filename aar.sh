#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks each AAR's classes (the app's, $1, into target/classes;
# the tests' others among all, $2, into target/test-classes), links the app's resources over the app's
# AARs' with Debian's aapt2 into target/resources.ap_ and the R classes in target/r, and tells
# Robolectric where they are.
set -euo pipefail
shopt -s nullglob
t=target
mkdir -p $t/aar $t/r $t/test-classes/com/android/tools
overlays=() packages=()
for aar in ${2//:/ }; do
  d=$t/aar/$(basename "$aar" .aar)
  rm -rf "$d"
  unzip -qo "$aar" -d "$d"
  classes=$t/test-classes
  if [[ ":$1:" == *":$aar:"* ]]; then
    classes=$t/classes
    if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$d/res.zip"; overlays+=(-R "$d/res.zip"); fi
    if [ -s "$d/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
  fi
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$jar" -d $classes; done
done
aapt2 compile --dir src/main/res -o $t/app.zip
aapt2 link -o $t/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay "${overlays[@]}" -R $t/app.zip \
  --java $t/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pelverel.telugu_newspapers\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
