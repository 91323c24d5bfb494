#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml): puts the AAR libraries' classes on the class path,
# builds the app's resources and R with Debian's aapt2, and writes Robolectric's test config.
# Arguments: the android-all jar, Debian's framework-res.apk.
set -euo pipefail
android_all=$1 framework=$2
t=$PWD/target
mkdir -p "$t/aars" "$t/classes" "$t/test-classes/com/android/tools" "$t/res/flat" "$t/generated-sources/r"

# AAR classes (classes.jar and libs/*.jar) into the main or test output folder
for pair in "aar-files:classes" "aar-files-test:test-classes"; do
  for aar in "$t/${pair%%:*}"/*.aar; do
    [ -f "$aar" ] || continue
    d=$t/aars/$(basename "$aar" .aar)
    [ -f "$d/.unpacked" ] && continue
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$t/${pair#*:}"; fi
    done
    touch "$d/.unpacked"
  done
done

# Framework resources that Debian's framework-res (API 29) lacks get their SDK 35 ids in a small
# package "android", linked as a second -I; the link below names them when it fails.
shim=$t/res/shim
build_shim() {
  rm -rf "$shim" "$shim".*.ids && mkdir -p "$shim/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$shim/AndroidManifest.xml"
  {
    echo '<resources>'
    for type in $(cut -d' ' -f1 "$shim.list" | sort -u); do
      javap -constants -cp "$android_all" "android.R\$$type" > "$shim.$type.ids"
    done
    sort -u "$shim.list" | while read -r type name; do
      id=$(sed -n "s/.* int $name = \(-\?[0-9]*\);/\1/p" "$shim.$type.ids")
      case $type in
        attr) echo "  <attr name=\"$name\" format=\"float|color|reference|dimension|boolean|integer|string|enum\"/>" ;;
        color) echo "  <color name=\"$name\">#000000</color>" ;;
        dimen) echo "  <dimen name=\"$name\">0dp</dimen>" ;;
        *) echo "  <item type=\"$type\" name=\"$name\">0</item>" ;;
      esac
      printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$id"
    done
    echo '</resources>'
  } > "$shim/res/values/public.xml"
  aapt2 compile --dir "$shim/res" -o "$shim/flat.zip"
  aapt2 link -x -o "$shim.apk" --manifest "$shim/AndroidManifest.xml" "$shim/flat.zip"
}
touch "$shim.list"
[ -f "$shim.apk" ] || build_shim

# Library resources as base inputs, the app's as an overlay
packages=()
for d in "$t"/aars/*/; do
  name=$(basename "$d")
  if [ -d "$d/res" ] && [ ! -f "$t/res/flat/$name.zip" ]; then
    if grep -qs '<macro ' "$d"/res/values/*.xml; then  # this aapt2 predates <macro>: put each one in place
      perl -0pi -e 'BEGIN { local $/; open my $f, "<", shift; $_ = <$f>; $m{$1} = $2 while /<macro name="([^"]+)">([^<]*)</g }
        s/<macro name="[^"]+">[^<]*<\/macro>\s*//g; 1 while s/\@macro\/(\w+)/$m{$1}/g' \
        "$d/res/values/values.xml" $(grep -rl '<macro \|@macro/' "$d/res")
    fi
    aapt2 compile --dir "$d/res" -o "$t/res/flat/$name.zip"
  fi
  [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -f "$t/res/app.zip"
aapt2 compile --dir src/main/res -o "$t/res/app.zip"
link() {
  rm -rf "$t/generated-sources/r"
  aapt2 link -o "$t/resources.apk" -I "$framework" -I "$shim.apk" --manifest src/main/AndroidManifest.xml \
  --java "$t/generated-sources/r" --stable-ids src/main/stable-ids.txt --extra-packages "$(IFS=:; echo "${packages[*]}")" --auto-add-overlay \
  $(ls "$t"/res/flat/*.zip | grep -v material.material) -R "$t"/res/flat/*material.material.zip -R "$t/res/app.zip" 2>"$t/res/link.log"
}
for _ in 1 2 3 4 5 6 7 8; do
  link && break
  sed -n -e 's/.*resource android:\([a-z]*\)\/\([A-Za-z0-9_]*\) not found.*/\1 \2/p' \
    -e 's/.*attribute android:\([A-Za-z0-9_]*\) not found.*/attr \1/p' "$t/res/link.log" > "$t/res/missing.list"
  [ -s "$t/res/missing.list" ] || { cat "$t/res/link.log" >&2; exit 1; }
  cat "$t/res/missing.list" >> "$shim.list" && build_shim
done
[ -f "$t/generated-sources/r/com/melnolin/mesogjuhet/R.java" ] || { cat "$t/res/link.log" >&2; exit 1; }

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.melnolin.mesogjuhet
PROPS
