#!/usr/bin/env bash
# Build step that Maven runs at generate-sources: unpacks the AAR dependencies (jetifying those built on the
# old support library), puts their classes on the class paths, makes the R classes and the resource package
# with Debian's aapt, and writes the test_config.properties that points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
T=target; X=$T/aar-x
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
JETIFY="core-0.9.6.0.aar library-1.4.2.aar library-2.4.1.1.aar library-1.2.4.aar rxlifecycle-components-1.0.aar"
TEST_AARS="monitor-* espresso-idling-resource-*"
APP_PACKAGES="app.zalletix.bubaipin com.sylarix.androidframe com.sylarix.module com.sylarix.rongcloud welrevio.amapcenter welrevio.umengcenter"
unz() { unzip -qq -o "$@" >/dev/null 2>&1 || [ $? -eq 11 ]; }  # 11: nothing matched an exclude
mkdir -p $X $T/classes $T/test-classes/com/android/tools

if [ ! -f $X/.done ] || [ pom.xml -nt $X/.done ] || [ tools/prepare.sh -nt $X/.done ]; then
  rm -rf $X; mkdir -p $X/jetified
  pairs=()
  for a in $JETIFY; do pairs+=("$T/aar/$a" "$X/jetified/$a"); done
  java -cp "$T/jetifier/*" tools/Jetify.java "${pairs[@]}"
  for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    src=$aar
    [ -f "$X/jetified/$name.aar" ] && src=$X/jetified/$name.aar
    dir=$X/$name; mkdir -p "$dir"
    unz "$src" -d "$dir"
    dest=$X/classes
    for p in $TEST_AARS; do case "$name" in $p) dest=$X/test-classes ;; esac; done
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" -d $dest -x 'META-INF/*'; fi
    done
    # aapt v1 does not take <id name="x"/> in values files
    if [ -d "$dir/res" ]; then
      grep -rl '<id name=' "$dir/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
    fi
  done
  touch $X/.done
fi
cp -ru $X/classes/. $T/classes/
cp -ru $X/test-classes/. $T/test-classes/

resdirs=(-S src/main/res)
packages=$APP_PACKAGES
for dir in $X/*/; do
  name=$(basename "$dir")
  case "$name" in monitor-*|espresso-idling-resource-*|jetified|classes|test-classes) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case "$pkg" in ""|androidx.lifecycle.viewmodel.savedstate) ;; *) packages="$packages $pkg" ;; esac
  fi
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${resdirs[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$(echo $packages | tr ' ' ':')" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_custom_package=app.zalletix
PROPS
