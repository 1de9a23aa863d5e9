set -e
cd "$(dirname "$0")/.."
mkdir -p target
exec 9>target/aapt.lock
flock 9
# Up to date when the packed resources are newer than every resource, the manifest and the AARs.
if [ -f target/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml target/aar -newer target/resources.ap_ -print -quit)" ]; then
  exit 0
fi
res=(); pk=()
for f in target/aar/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  mkdir -p "$d" target/classes
  unzip -qo "$f" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf target/r.tmp && mkdir -p target/r.tmp
aapt package -f -m --auto-add-overlay -J target/r.tmp -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pk[*]}")" -F target/resources.ap_.tmp
rm -rf target/generated-sources/r && mkdir -p target/generated-sources && mv target/r.tmp target/generated-sources/r
mv target/resources.ap_.tmp target/resources.ap_
