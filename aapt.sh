#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class paths,
# and compiles the app's and the libraries' resources into R and the resource package with aapt.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/aars/x
res=(-S src/main/res)
pkgs=(com.raldator.module_virtual_caller.ui com.raldator.video_to_gif com.raldator.meetingrecorder.ui)
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for aar in $t/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    x=$t/aars/x/$(basename "$aar" .aar)
    rm -rf "$x" && mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d $out -x 'META-INF/*' 2>/dev/null || true
    if [ $scope = main ] && [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr[^>]*format="[^"]*"([^>]*name="android:[^"]*")#<attr\1#g' {} +
      res+=(-S "$x/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
here=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/$t/resources.ap_
android_custom_package=com.vr9.cv62.tvl
PROPS
