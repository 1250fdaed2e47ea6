# Unpacks the AARs that Maven copied to target/aars, puts their classes in target/classes,
# and makes R for the app and each AAR, with the resource package, by Debian's aapt.
set -e
cd target
rm -rf aar r && mkdir -p aar r classes
res= pkgs=
for aar in aars/*/*.aar; do
  d=aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$d"/res/values/values.xml
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res -A ../src/main/assets \
  -J r --extra-packages "${pkgs#:}" -F resources.ap_
