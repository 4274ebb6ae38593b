#!/usr/bin/env bash
# Runs at generate-sources (pom.xml): puts the AARs' classes into target/classes, makes R and the
# resource APK with aapt, writes Robolectric's test_config.properties, and lays out the main sources
# the build compiles: src/main/java less the files README.md names under "Left out of the build".
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res" "$T/main-sources" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/aar-res" "$T/generated-sources/r" "$T/main-sources"

packages=(app.guru.system)
res_dirs=(-S src/main/res)
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar-res/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" classes.jar 'libs/*' AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ]; then
    # This aapt reads <item type="id"> but not the newer <id> tag.
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res_dirs+=(-S "$dir/res")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_dirs[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=jigsaw.puzzle.free.games
PROPS

cp -r src/main/java/. "$T/main-sources/"
sed -n '/^## Left out of the build/,/^## /p' README.md | grep -o '`src/main/java/[^`]*`' | tr -d '`' |
  while read -r path; do rm -rf "$T/main-sources/${path#src/main/java/}"; done
