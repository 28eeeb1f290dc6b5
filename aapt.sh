#!/usr/bin/env bash
# Android's part of the Maven build (no Gradle here): unpacks the AARs that Maven copied under
# target/aar, puts their classes on the class path (main AARs in target/classes, Robolectric's own
# in target/test-classes), links the app's resources with theirs by aapt into R for every package
# (one set of ids) and the resources apk, and tells Robolectric where that apk and the manifest are.
set -euo pipefail
target=$(realpath "$1")
base=$(dirname "$target")
unpacked=$target/aar/unpacked
rm -rf "$unpacked" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

resources=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/main/*.aar "$target"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  unzip -qo "$aar" -d "$dir"
  case "$aar" in */main/*) classes=$target/classes ;; *) classes=$target/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  if [ "$classes" = "$target/classes" ] && [ -d "$dir/res" ]; then
    resources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# constraintlayout redeclares android: attributes with a format, which aapt 1 refuses.
sed -i -E 's/<attr format="[^"]*" name="(android:[A-Za-z]+)"/<attr name="\1"/g' "$unpacked"/constraintlayout-*/res/values/values.xml
# material names some ids with @id/ before any file defines them.
mkdir -p "$unpacked/ids/res/values"
grep -rhoE '@id/[A-Za-z0-9_]+' "$unpacked"/material-*/res | sort -u | sed -E 's|@id/(.*)|<item type="id" name="\1"/>|' \
  | { echo '<resources>'; cat; echo '</resources>'; } > "$unpacked/ids/res/values/ids.xml"
resources+=(-S "$unpacked/ids/res")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resources[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.fenletor.gomenu_byod
EOF
