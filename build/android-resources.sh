#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin) in generate-sources: unpacks the AARs that
# maven-dependency-plugin copied, puts their classes.jar on the main or test class path, links the
# app's resources with theirs through aapt (making R) and tells Robolectric where they are.
# Usage: android-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
res_args=(-S "$root/src/main/res")
packages=()

for aar in "$target"/aars/main/*.aar "$target"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  case $aar in
    */test/*) [ -e "$target/aars/main/$name.aar" ] && continue; classes=$target/test-classes ;;
    *) classes=$target/classes ;;
  esac
  dir=$target/aars/unpacked/$name
  rm -rf "$dir" && mkdir -p "$dir" "$classes"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  if [ "$classes" = "$target/classes" ] && [ -d "$dir/res" ]; then
    # aapt 1 refuses two newer forms: <id name="x"/> and a format on android: attrs.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # These two packages' R files are part of the sources.
    case $package in androidx.cardview|com.google.android.gms.maps) ;; *) packages+=("$package") ;; esac
  fi
done

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r" "$target/assets"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_custom_package=com.lanvetra.odometer
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
EOF
