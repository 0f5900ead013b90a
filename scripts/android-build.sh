#!/usr/bin/env bash
# Android steps of the Maven build (called by exec-maven-plugin in generate-sources):
#  1. unpack each AAR that Maven copied to target/aars: its classes.jar and libs/*.jar go into
#     target/classes, so javac and the tests see them;
#  2. link src/main/res with every AAR's res/ using Debian's aapt against framework-res.apk: the R
#     classes of the app and of each library package with resources (target/generated-sources/r)
#     and the resource apk (target/resources.ap_);
#  3. write com/android/tools/test_config.properties, which tells Robolectric where the resource
#     apk, manifest and assets are.
set -euo pipefail
base=$1
framework=$2
target=${3:-$base/target}
aars=$target/aars
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
classes=$target/classes

command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework is missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$unpacked" "$classes" "$gen"
resdirs=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$classes"; fi
    done
    # aapt (v1) reads neither <id name=".."/> nor a format on a framework attribute in a
    # declare-styleable, nor an @id/ reference ahead of its definition, all of which aapt2-built
    # AARs have: rewrite them in the unpacked copy.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case "$pkg" in
      # the first commit holds these R classes itself
      androidx.test.core|androidx.test.ext.junit) ;;
      *) resdirs+=(-S "$dir/res"); packages+=("$pkg") ;;
    esac
  fi
done
# R classes and the hand-written androidx.test ones must not clash: keep only packages not already
# holding an R.java in src/main/java.
extra=$(printf '%s\n' "${packages[@]}" | sort -u | while read -r p; do
  [ -f "$base/src/main/java/${p//.//}/R.java" ] || echo "$p"
done | paste -sd: -)

rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" "${resdirs[@]}" \
  -A "$base/src/main/assets" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$target/resources.ap_"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.welnevan.mobile
EOF
