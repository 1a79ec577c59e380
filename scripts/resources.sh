#!/usr/bin/env bash
# Unpacks the AARs (classes.jar onto the class path, res/ into aapt), runs Debian's aapt over the
# app's and the libraries' resources (R.java for each package, the resource apk Robolectric loads)
# and writes Robolectric's test_config.properties. Argument: the build directory.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "needs: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=() pkgs=()
for aar in "$out"/aars/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # old aapt: <id> tags as items, no format on android: attributes, no forward @id references
    [ -d "$dir/res" ] && find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    [ -d "$dir/res" ] && find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  case "$(basename "$aar")" in
    androidx.test*) dest="$out/test-classes" ;;
    *) dest="$out/classes"
       [ -d "$dir/res" ] && res+=(-S "$dir/res")
       pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)") ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -qn "$dir/classes.jar" -d "$dest"
done
[ -f "$out/aar/.jetified" ] || { java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED \
  --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED scripts/Jetify.java "$out/classes/com/scwang" \
  && touch "$out/aar/.jetified"; }
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -I "$fw" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$(realpath "$out/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_assets=$(realpath src/main/assets)
android_custom_package=com.melroza.selfcontrol
P
