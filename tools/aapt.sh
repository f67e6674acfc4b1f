#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources), in place of the Android Gradle plugin:
# unpacks each AAR that Maven copied to target/aar, puts its classes on the class path, and runs
# Debian's aapt once over the app's and the AARs' resources, so that every R class and the resource
# apk that Robolectric reads agree on their ids.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-libs" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() packages=()
for aar in "$t"/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  out="$t/classes" skip=()
  case "$(basename "$dir")" in
    androidx.test.*) out="$t/test-libs" ;;
    # the served Compressor has no Builder: stubs/ holds the Compressor that the code calls
    id.zelory.compressor) skip=(-x 'id/zelory/compressor/Compressor*') ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" "${skip[@]}" -d "$out"; fi
  done
  # the old support library is there for its classes only: its attributes clash with androidx's
  case "$(basename "$dir")" in com.android.support.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$t/resources.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.weltevex.liondistrict3233c
EOF
